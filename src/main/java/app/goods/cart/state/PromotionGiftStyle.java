/*
 * Shows a gray left button with the promotion-gift label and hides the RightButton. Only string
 * and drawable resources are used.
 */
package app.goods.cart.state;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;
import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;

public class PromotionGiftStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {
        buttonState.setVisibility(View.VISIBLE);
        // White comes from the imported R. The drawable and string come from the other R class by
        // full name.
        buttonState.setTextColor(ResourceUtil.getColor3(R.color.white));
        buttonState.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_round_gray);
        buttonState.setText(ResourceUtil.getString3(com.netease.yanxuan.R.string.promotion_gift_commodity));
        rightButton.setVisibility(View.GONE);
    }
}
