/*
 * A flash-sale oversold style that always shows the reminder on the left. Depending on the
 * selected SKU's purchaseAttribute, it either keeps that button as a lone red one or outlines it
 * in gray next to a gray sold-out right button.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

/**
 * 抢购超卖：提醒抢购、已抢光
 */
public class RushingBuySoldOutButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setText(ResourceUtil.getString2(R.string.rushing_buy_alert));
        leftButton.setVisibility(View.VISIBLE);
        // A selected SKU is required here because it is dereferenced directly; purchaseAttribute 1
        // gives the lone red button case.
        if (selectedSkuVO.purchaseAttribute == 1) {
            leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
            leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));

            rightButton.setVisibility(View.GONE);
        } else {
            leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_outline_gray);
            // The outline stroke color is resolved through the button's own context with
            // ContextCompat rather than through ResourceUtil.
            leftButton.setStrokeColor(ContextCompat.getColor(leftButton.getContext(), com.qiyukf.unicorn.R.color.gray_7f));
            leftButton.setTextColor(ResourceUtil.getColor2(R.color.gray_33));

            rightButton.setVisibility(View.VISIBLE);
            rightButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
            rightButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_gray);
            rightButton.setText(R.string.sku_sale_out);
        }
    }
}
