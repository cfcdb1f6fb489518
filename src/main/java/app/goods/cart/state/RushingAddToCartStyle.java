/*
 * Renders a rush-purchase reminder on the left button and, when shown, an add-to-cart action on
 * the red RightButton.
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

public class RushingAddToCartStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {

        buttonState.setText(ResourceUtil.getString3(R.string.rushing_buy_alert));
        buttonState.setVisibility(View.VISIBLE);
        // For example, purchaseAttribute 1 gives a red button with white text and hides the right
        // button. A null SKU or any other value gives a pink button with dark gray text and shows
        // add-to-cart on the right.
        if (selectSkuVO != null && selectSkuVO.purchaseAttribute == 1) {
            buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
            buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        } else {
            buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_pink);
            buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
        }
        // Uses the same test as the branch above, so the right button is visible exactly when the
        // left one is pink.
        rightButton.setVisibility((selectSkuVO != null && selectSkuVO.purchaseAttribute == 1) ? View.GONE : View.VISIBLE);
        rightButton.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        rightButton.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
        rightButton.setText(ResourceUtil.getString3(R.string.gda_commodity_add_to_cart));
    }
}
