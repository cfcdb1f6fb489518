/*
 * Shows the item's preemption buy text on a single red button, using either the left TextView or
 * the RightButton.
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

public class PreemptionStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {
        // purchaseAttribute 1 puts the label on the left button. A null selection or any other
        // value uses the right button instead.
        boolean singleButton = selectSkuVO != null && selectSkuVO.purchaseAttribute == 1;
        if (singleButton) {
            rightButton.setVisibility(View.GONE);
            buttonState.setVisibility(View.VISIBLE);
            // Both branches read itemPreemption.buyDesc, so itemPreemption must be non-null
            // whenever this renderer runs.
            buttonState.setText(dataModel.getDetailModel().itemPreemption.buyDesc);
            buttonState.setTextColor(ResourceUtil.getColor3(R.color.white));
            buttonState.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_round_red);
        } else {
            buttonState.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(dataModel.getDetailModel().itemPreemption.buyDesc);
            rightButton.setTextColor(ResourceUtil.getColor3(R.color.white));
            rightButton.setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_round_red);
        }
    }
}
