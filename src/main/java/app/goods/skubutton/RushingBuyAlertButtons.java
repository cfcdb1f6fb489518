/*
 * A flash-sale start style: one red left button with white text and the rush-buy reminder label,
 * with the right button hidden; the model and the SKU are not read.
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

/**
 * 抢购开始：提醒抢购
 *
 */
public class RushingBuyAlertButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        // This is the same reminder label as in the add-to-cart and oversold flash-sale styles,
        // but here it is always red.
        leftButton.setText(ResourceUtil.getString2(R.string.rushing_buy_alert));
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        rightButton.setVisibility(View.GONE);
    }
}
