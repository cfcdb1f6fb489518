/*
 * Hides the left TextView and shows the RightButton with the custom-now label on a red background.
 * No model data is read.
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

public class CustomNowStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {

        buttonState.setVisibility(View.GONE);
        // Only the text and background of the right button are set. Its text color stays at
        // whatever an earlier render left it.
        rightButton.setText(ResourceUtil.getString3(R.string.custom_now));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
    }
}
