/*
 * A presale style that shows both buttons with white text: a red left button labelled for adding
 * to cart in advance and a gray right button labelled as replenishing.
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
 * 预售按钮样式
 */
public class PreSaleButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        // The imported R provides only the white color; the drawables and strings come through a
        // fully qualified R.
        leftButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        leftButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_red);
        // setText takes the string resource id directly here, unlike the styles that pass
        // ResourceUtil.getString2 results.
        leftButton.setText(com.netease.yanxuan.R.string.sku_add_to_cart_in_advance);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(ResourceUtil.getColor2(R.color.white));
        rightButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_gray);
        rightButton.setText(com.netease.yanxuan.R.string.sku_replenishing);
    }
}
