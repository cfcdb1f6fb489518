/*
 * A flash-sale style with a reminder button on the left and add-to-cart on the right. The selected
 * SKU's purchaseAttribute decides both the left button's colors and whether the right button
 * shows.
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
 * 抢购预告/抢购可加购：提醒抢购，加入购物车
 */
public class RushingBuyAddCartButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setText(ResourceUtil.getString2(R.string.rushing_buy_alert));
        leftButton.setVisibility(View.VISIBLE);
        // With purchaseAttribute 1 the lone left button turns red with white text. Otherwise,
        // including when the SKU is null, it is pink with dark gray text beside the right button.
        if (selectedSkuVO != null && selectedSkuVO.purchaseAttribute == 1) {
            leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
            leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        } else {
            leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_pink);
            leftButton.setTextColor(ResourceUtil.getColor2(R.color.gray_33));
        }

        // This uses the same test as above, so the right button is hidden exactly when the left
        // one is red; its text, color and background are set even while it is hidden.
        rightButton.setVisibility(selectedSkuVO != null && selectedSkuVO.purchaseAttribute == 1 ? View.GONE : View.VISIBLE);
        rightButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        rightButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
        rightButton.setText(ResourceUtil.getString2(R.string.gda_commodity_add_to_cart));
    }
}
