/*
 * Shows one grey left button with white text and the unshelved label, and hides the right button.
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

public class UnshelvedButtonState implements CartButtonStyle {

    /**
     * dataModel and sku are not read, and the grey background makes this button look different
     * from the red action styles.
     */
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO sku, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(R.string.sku_unshelved);
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_gray);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        rightButton.setVisibility(View.GONE);

    }
}
