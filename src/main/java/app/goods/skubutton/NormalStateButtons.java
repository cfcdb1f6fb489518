/*
 * Sets the two cart buttons from the goods detail model; the selected SKU is not read. isAllBuyNow
 * hides the left add-to-cart button and isAllAddToCart hides the golden right button. The right
 * button's label and type switch to full refund in only one case.
 */
package app.goods.skubutton;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.LeftButton;
import com.netease.yanxuan.module.goods.view.shopingcart.NormalStateRightButtonType;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util.ResourceUtil;

/**
 * 正常状态：可加购可购买（需要根据是否单品全能退状态做UI更新）
 */
public class NormalStateButtons implements CartButtonStyle {
    @Override
    public void applyStyle(@NonNull DataModel dataModel, SkuVO selectedSkuVO, LeftButton leftButton, RightButton rightButton) {
        GoodsDetailModel modelData = dataModel.getDetailModel();
        // The primary SKU is null-checked before use below, so when it is missing the right button
        // falls back to buy-now.
        SkuVO skuVO = modelData.fetchPrimarySku();
        leftButton.setVisibility(modelData.isAllBuyNow() ? View.GONE : View.VISIBLE);
        leftButton.setText(ResourceUtil.getString2(R.string.gda_commodity_add_to_cart));
        leftButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_red);
        leftButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));

        rightButton.setVisibility(modelData.isAllAddToCart() ? View.GONE : View.VISIBLE);
        // All three conditions must hold for full refund; for example, isAllBuyNow being false
        // always gives the buy-now label and the BUY_NOW type.
        if (modelData.isAllBuyNow() && skuVO != null && skuVO.canFullRefund()) {
            rightButton.setText(skuVO.buyTitle.title, skuVO.buyTitle.subTitle);
            NormalStateRightButtonType.setType(rightButton, NormalStateRightButtonType.FULL_REFUND);
        } else {
            rightButton.setText(ResourceUtil.getString2(R.string.gda_commodity_buy_now));
            NormalStateRightButtonType.setType(rightButton, NormalStateRightButtonType.BUY_NOW);
        }
        rightButton.setTextColor(ResourceUtil.getColor2(com.chinaums.pppay.R.color.white));
        rightButton.getContentView().setBackgroundResource(R.drawable.selector_bg_btn_golden);
    }
}
