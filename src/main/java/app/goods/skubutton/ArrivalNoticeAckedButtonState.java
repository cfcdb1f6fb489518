/*
 * Styles the two cart buttons for a sold-out SKU whose arrival notice is already subscribed: both
 * are made visible with white text on the gray button background, the left one showing the
 * subscribed-notice text and the right one the sold-out text.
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
 * Sold out with the arrival notice already set: the left button is gray and says so, the right
 * one shows the sold-out label.
 */
public class ArrivalNoticeAckedButtonState implements CartButtonStyle {

    /**
     * Neither dataModel nor sku is read; the look depends only on this state having been chosen.
     */
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO sku, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_gray);
        leftButton.setText(R.string.notice_subscribed);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        rightButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_gray);
        rightButton.setText(R.string.sku_sale_out);
    }
}
