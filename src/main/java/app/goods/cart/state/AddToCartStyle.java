/*
 * Renders the bottom buttons for the item-level add-to-cart state. The left TextView shows
 * add-to-cart in red and the golden RightButton shows a buy label. Visibility and the right label
 * come from the item's primary SKU, not from selectSkuVO.
 */
package app.goods.cart.state;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.RightButton;

import app.util3.ResourceUtil;

public class AddToCartStyle implements StateRenderer {
    @Override
    public void render(@NonNull DataModel dataModel, SkuVO selectSkuVO, TextView buttonState, RightButton rightButton) {
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        SkuVO skuVO = detailModel.fetchPrimarySku();
        // The skuVO != null test runs before canPurchaseSmpcAndBuy, so the method is never called
        // on a null primary SKU.
        boolean spmc = dataModel.isPurchaseSpmcAndBuyScene() && (skuVO != null) && skuVO.canPurchaseSmpcAndBuy();
        // Add-to-cart is hidden when spmc holds or the item is buy-now only. An item that is all
        // add-to-cart instead hides the right button (see below).
        buttonState.setVisibility((spmc || detailModel.isAllBuyNow()) ? View.GONE : View.VISIBLE);
        buttonState.setText(ResourceUtil.getString3(R.string.gda_commodity_add_to_cart));
        buttonState.setBackgroundResource(R.drawable.selector_bg_btn_round_red);
        buttonState.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));

        rightButton.setVisibility(detailModel.isAllAddToCart() ? View.GONE : View.VISIBLE);
        if (spmc) {
            rightButton.setText(skuVO.buyTitle.title);
        } else if (detailModel.isAllBuyNow() && skuVO != null && skuVO.buyTitle != null && skuVO.buyTitle.type != 2) {
            rightButton.setText(skuVO.buyTitle.title, skuVO.buyTitle.subTitle);
        } else {
            rightButton.setText(ResourceUtil.getString3(R.string.gda_commodity_buy_now));
        }
        rightButton.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
        rightButton.setBackgroundResource(R.drawable.selector_bg_btn_round_golden);

    }
}
