/*
 * Shows a single red buy-now button in the left TextView and hides the RightButton. None of the
 * model or SKU arguments are read.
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

public class BuyNowStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {
        buttonState.setVisibility(View.VISIBLE);
        buttonState.setText(ResourceUtil.getString3(R.string.gda_commodity_buy_now));
        buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
        // With the right button gone, the left button is the only purchase action shown.
        rightButton.setVisibility(View.GONE);
    }
}
