/*
 * A preemption style that shows exactly one red button with white text carrying the detail model's
 * itemPreemption.buyDesc, choosing the left or the right slot by the selected SKU's
 * purchaseAttribute.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;

import com.chinaums.pppay.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

public class PreemptionButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        // The left slot is used only when a SKU is selected and its purchaseAttribute is 1. A null
        // SKU or any other value, for example 2, puts the label on the right button instead.
        if (selectedSkuVO != null && selectedSkuVO.purchaseAttribute == 1) {
            rightButton.setVisibility(View.GONE);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(dataModel.getDetailModel().itemPreemption.buyDesc);
            leftButton.setTextColor(ResourceUtil.getColor2(R.color.white));
            leftButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_red);
        } else {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(dataModel.getDetailModel().itemPreemption.buyDesc);
            rightButton.setTextColor(ResourceUtil.getColor2(R.color.white));
            rightButton.getContentView().setBackgroundResource(com.netease.yanxuan.R.drawable.selector_bg_btn_red);
        }
    }
}
