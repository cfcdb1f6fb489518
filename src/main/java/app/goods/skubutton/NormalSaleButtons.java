/*
 * A normal-sale style driven by the selected SKU. purchaseAttribute and a deposit flag decide
 * whether the left add-to-cart button and the golden right button show. The right button's text
 * and NormalStateRightButtonType come from the first matching case: full refund, deposit,
 * medicine, then plain buy-now.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.NormalStateRightButtonType;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

/**
 * 正常售卖按钮样式
 */
public class NormalSaleButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        // A SKU counts as a deposit one only when its buyTitle exists and has type 3.
        boolean isDeposit = (selectedSkuVO.buyTitle != null && selectedSkuVO.buyTitle.type == 3);
        // Medicine is detected from the detail model's itemType being 101, with a guard for a null
        // detail model.
        boolean isMedicine = (dataModel.getDetailModel() != null && dataModel.getDetailModel().itemType == 101) ;

        // The left button hides when purchaseAttribute is 1 or the SKU is a deposit one; for
        // example, purchaseAttribute 2 with no deposit keeps it visible.
        leftButton.setVisibility((selectedSkuVO.purchaseAttribute != 1 && !isDeposit) ? View.VISIBLE : View.GONE);
        leftButton.setText(ResourceUtil.getString2(R.string.gda_commodity_add_to_cart));
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));

        // The right button hides only when purchaseAttribute is 2.
        rightButton.setVisibility(selectedSkuVO.purchaseAttribute == 2 ? View.GONE : View.VISIBLE);

        // Branch order matters: a purchaseAttribute of 1 with canFullRefund true wins even when
        // the SKU is also a deposit one.
        if (selectedSkuVO.purchaseAttribute == 1 && selectedSkuVO.canFullRefund()) {
            rightButton.setText(selectedSkuVO.buyTitle.title, selectedSkuVO.buyTitle.subTitle);
            NormalStateRightButtonType.setType(rightButton, NormalStateRightButtonType.FULL_REFUND);
        } else if (isDeposit) {
            rightButton.setText(selectedSkuVO.buyTitle.title, selectedSkuVO.buyTitle.subTitle);
            NormalStateRightButtonType.setType(rightButton, NormalStateRightButtonType.DEPOSIT_NOT_SUPPORTED);
        } else if (isMedicine) {
            rightButton.setText(ResourceUtil.getString2(R.string.gda_commodity_buy_medicine_now));
            NormalStateRightButtonType.setType(rightButton, NormalStateRightButtonType.BUY_NOW);
        } else {
            rightButton.setText(ResourceUtil.getString2(R.string.gda_commodity_buy_now));
            NormalStateRightButtonType.setType(rightButton, NormalStateRightButtonType.BUY_NOW);
        }
        rightButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        rightButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_golden);
    }
}
