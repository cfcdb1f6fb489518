/*
 * Renders a sold-out selection as a reminder on the left button and, unless purchaseAttribute is
 * 1, a gray sold-out RightButton.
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

public class SoldOutStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {

        buttonState.setText(ResourceUtil.getString3(R.string.rushing_buy_alert));
        buttonState.setVisibility(View.VISIBLE);
        // selectSkuVO is read without a null check, so this renderer needs a selected SKU.
        if (selectSkuVO.purchaseAttribute == 1) {
            buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
            buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
            rightButton.setVisibility(View.GONE);
        } else {
            // The outline-gray background and dark text mark the reminder as secondary next to the
            // sold-out button.
            buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_outline_gray);
            buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
            rightButton.setBackgroundResource(R.drawable.selector_bg_btn_round_gray);
            rightButton.setText(R.string.sku_sale_out);
        }
    }
}
