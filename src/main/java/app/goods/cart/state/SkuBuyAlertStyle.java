/*
 * Shows a red left button with the SKU buy-alert text and hides the RightButton.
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

public class SkuBuyAlertStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {

        buttonState.setVisibility(View.VISIBLE);
        // The string resource id goes straight to setText(int).
        buttonState.setText(R.string.sku_buy_alert);
        buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
        buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        rightButton.setVisibility(View.GONE);
    }
}
