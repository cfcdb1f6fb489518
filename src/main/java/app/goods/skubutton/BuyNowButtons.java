/*
 * A CartButtonStyle that shows only the left button, as a red buy-now button labelled with the
 * detail model's buyBtnText or a default string, and hides the right button.
 */
package app.goods.skubutton;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

/**
 * 立即购买
 */
public class BuyNowButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        String buyNow = dataModel.getDetailModel().buyBtnText;
        // Falls back to the default buy-now string when buyBtnText is null or empty, because
        // TextUtils.isEmpty covers both cases.
        leftButton.setText(TextUtils.isEmpty(buyNow) ? ResourceUtil.getString2(R.string.gda_commodity_buy_now) : buyNow);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
        rightButton.setVisibility(View.GONE);
    }
}
