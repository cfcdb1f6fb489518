/*
 * A flash-sale sold-out style: one gray left button with white text and the going-out label, with
 * the right button hidden; neither the model nor the SKU is read.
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
 * 抢购售罄：已抢光
 */
public class RushingBuyGoingOutButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(ResourceUtil.getString2(R.string.rushing_buy_going_out));
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        // Gray instead of the red used in RushingBuyAlertButtons, whose button layout this
        // otherwise matches.
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_gray);
        rightButton.setVisibility(View.GONE);
    }
}
