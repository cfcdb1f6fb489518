/*
 * Turns cart actions in the mini product detail panel into analytics events. Each ShoppingCartView
 * callback gets the EventTracker singleton and sends one named event under the
 * "minicommoditydetails" page, with the item and SKU ids boxed as Long. The two click callbacks
 * also send a fixed type of 2 and the JSON last stored in extra, so setExtra has to run before a
 * click for that context to be reported.
 */
package app.goods;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.httptask.goods.AddCartABTVO;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;

import analytics.EventTracker;
import app.kotlin.PairsKt;

import kotlin.collections.MapsKt;

@StabilityInferred(parameters = 0)
public final class GoodsMiniDetailStatistics implements ShoppingCartView.CartActionListener {

    /**
     * Only clickAddToCart and clickBuyNow read this field; until setExtra is called it is null,
     * and that null is what those events carry under the "extra" key.
     */
    public JSONObject extra;

    /**
     * The value, abtVO and option arguments are ignored; the success event carries only itemId and
     * skuId.
     */
    @Override
    public void addToCartSucceed(long itemId, long skuId, String value, AddCartABTVO abtVO, int option) {
        EventTracker eventTracker = EventTracker.getInstance();
        eventTracker.trackWithParams("add_minicommoditydetails_tocart_success", "minicommoditydetails",
                MapsKt.mapOf(PairsKt.pairOf("itemId", Long.valueOf(itemId)), PairsKt.pairOf("skuId", Long.valueOf(skuId))));
    }

    @Override
    public void buyNowSucceed(long itemId, long skuId, String value) {
        EventTracker eventTracker = EventTracker.getInstance();
        eventTracker.trackWithParams("click_minicommoditydetails_tobuy_success", "minicommoditydetails",
                MapsKt.mapOf(PairsKt.pairOf("itemId", Long.valueOf(itemId)), PairsKt.pairOf("skuId", Long.valueOf(skuId))));
    }

    @Override
    public void clickAddToCart(long itemId, long skuId, String value, AddCartABTVO abtVO, int option) {
        // Unlike the success events, click events add type and extra, e.g. itemId 5 and skuId 7
        // produce the map type=2, itemId=5, skuId=7, extra=the current field value.
        EventTracker.getInstance().trackWithParams("click_minicommoditydetails_tocart", "minicommoditydetails",
                MapsKt.mapOf(PairsKt.pairOf("type", 2), PairsKt.pairOf("itemId", Long.valueOf(itemId)), PairsKt.pairOf("skuId", Long.valueOf(skuId)), PairsKt.pairOf("extra", extra)));
    }

    @Override
    public void clickBuyNow(long itemId, long skuId, String value, Integer option, AddCartABTVO abtVO) {
        EventTracker.getInstance().trackWithParams("click_minicommoditydetails_tobuy", "minicommoditydetails",
                MapsKt.mapOf(PairsKt.pairOf("type", 2), PairsKt.pairOf("itemId", Long.valueOf(itemId)), PairsKt.pairOf("skuId", Long.valueOf(skuId)), PairsKt.pairOf("extra", extra)));
    }

    @Override // com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView.CartActionListener
    public void clickSoldOut(long itemId, long skuId) {
        EventTracker eventTracker = EventTracker.getInstance();
        eventTracker.trackWithParams("click_minicommoditydetails_soldout", "minicommoditydetails",
                MapsKt.mapOf(PairsKt.pairOf("itemId", Long.valueOf(itemId)), PairsKt.pairOf("skuId", Long.valueOf(skuId))));
    }

    public final void setExtra(JSONObject jsonObject) {
        extra = jsonObject;
    }
}
