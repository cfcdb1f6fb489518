/*
 * Shows a gray left button with the rush-purchase going-out text and hides the RightButton. No
 * model data is read.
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

public class RushingEndedStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {
        buttonState.setVisibility(View.VISIBLE);
        buttonState.setText(ResourceUtil.getString3(R.string.rushing_buy_going_out));
        buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        // Gray, unlike the red rushing states, marks this rush purchase as no longer buyable.
        buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_gray);
        rightButton.setVisibility(View.GONE);
    }
}
