/*
 * A gift-item style: one gray left button with white text and the promotion-gift label, with the
 * right button hidden; neither the data model nor the SKU is read.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;

import com.chinaums.pppay.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

/**
 * 主要指赠品商品
 *
 */
public class PromotionGiftButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        // The gray background is shared with the ban and flash-sale sold-out styles.
        leftButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_gray);
        leftButton.setText(ResourceUtil.getString2(com.netease.yanxuan.R.string.promotion_gift_commodity));

        rightButton.setVisibility(View.GONE);
    }
}
