/*
 * Shows two buttons: a red sale-notice button on the left and a gray for-sale RightButton. No
 * model or SKU data is read.
 */
package app.goods.cart.state;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util3.ResourceUtil;

public class SaleNoticeStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {

        buttonState.setVisibility(View.VISIBLE);
        // The resource id is passed straight to setText(int), so the view resolves the string
        // itself.
        buttonState.setText(R.string.gda_commodity_sale_notice);
        buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
        rightButton.setVisibility(View.VISIBLE);
        // RightButton also takes a resource id here, not a resolved string.
        rightButton.setText(R.string.sku_for_sale);
        rightButton.setBackgroundResource(R.drawable.selector_bg_btn_round_gray);
        rightButton.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
    }
}
