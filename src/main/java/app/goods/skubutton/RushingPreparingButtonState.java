/*
 * Shows a single red left button with white text whose label comes from the rushing_buy_preparing
 * string, and hides the right button.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

public class RushingPreparingButtonState implements CartButtonStyle {

    /**
     * dataModel and sku are not read, so the result depends only on the buttons that are passed
     * in.
     */
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO sku, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(ResourceUtil.getString2(R.string.rushing_buy_preparing));
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        rightButton.setVisibility(View.GONE);

    }

}
