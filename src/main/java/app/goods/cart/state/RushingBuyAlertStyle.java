/*
 * Shows a red rush-purchase reminder on the left button and hides the RightButton.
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

public class RushingBuyAlertStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {

        buttonState.setVisibility(View.VISIBLE);
        // Uses the same text as the reminder in the rushing add-to-cart and sold-out styles. Only
        // the layout differs from those.
        buttonState.setText(ResourceUtil.getString3(R.string.rushing_buy_alert));
        buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
        buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        rightButton.setVisibility(View.GONE);
    }
}
