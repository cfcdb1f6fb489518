/*
 * Renders add-to-cart and buy buttons from the selected SKU's purchaseAttribute and buy title,
 * rather than from the item's primary SKU.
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

public class SecondaryAddToCartStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO skuVO, TextView buttonState, RightButton rightButton) {
        // skuVO is dereferenced without a null check here and below, so a selected SKU is
        // required.
        boolean spmc = dataModel.isPurchaseSpmcAndBuyScene() && skuVO.canPurchaseSmpcAndBuy();
        // For example, purchaseAttribute 1 hides add-to-cart and 2 hides buy. Any other value
        // shows both, unless spmc hides add-to-cart.
        buttonState.setVisibility(!spmc && (skuVO.purchaseAttribute != 1) ? View.VISIBLE : View.GONE);
        buttonState.setText(ResourceUtil.getString3(R.string.gda_commodity_add_to_cart));
        buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
        buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));

        rightButton.setVisibility(skuVO.purchaseAttribute == 2 ? View.GONE : View.VISIBLE);
        if (spmc) {
            rightButton.setText(skuVO.buyTitle.title);
        } else if (skuVO.purchaseAttribute == 1 && skuVO.buyTitle != null && skuVO.buyTitle.type != 2) {
            rightButton.setText(skuVO.buyTitle.title, skuVO.buyTitle.subTitle);
        } else {
            rightButton.setText(ResourceUtil.getString3(R.string.gda_commodity_buy_now));
        }
        rightButton.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        rightButton.setBackgroundResource(R.drawable.selector_bg_btn_round_golden);
    }
}
