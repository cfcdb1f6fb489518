/*
 * Shows both cart buttons for an item that is not yet on sale. The left one is red with the
 * sale-notice label, the right one is grey with the for-sale label, and both have white text.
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

public class SaleNoticeButtonState implements CartButtonStyle {

    /**
     * dataModel and sku are not read, so the two buttons always end up styled the same way.
     */
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO sku, LeftButton leftButton, RightButton rightButton) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(R.string.gda_commodity_sale_notice);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.sku_for_sale);
        rightButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_gray);
        rightButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
    }
}
