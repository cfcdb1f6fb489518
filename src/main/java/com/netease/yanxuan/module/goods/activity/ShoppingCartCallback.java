/*
 * Maps the cart bar's purchase actions to tracking events: sold-out taps, add-to-cart clicks and
 * successes, and buy-now clicks and successes each become one tracker call. Sold-out taps report
 * only the item id, and buy-now success omits the A/B data. The class keeps no state, so one
 * shared instance is enough.
 */
package com.netease.yanxuan.module.goods.activity;

import com.netease.talnolor.httptask.goods.AddCartABTVO;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;

import app.tracking2.DetailEventTracker;

import app.track.TrackEvents;

public final class ShoppingCartCallback implements ShoppingCartView.CartActionListener {
    public static final ShoppingCartCallback INSTANCE = new ShoppingCartCallback();

    @Override
    public void clickSoldOut(long itemId, long itemSkuId) {
        DetailEventTracker.clickSoldOut(itemId);
    }

    @Override
    public void clickAddToCart(long itemId, long itemSkuId, String name, AddCartABTVO abtVO, int packageType) {
        TrackEvents.clickDetailToCart(itemId, itemSkuId, name, abtVO, packageType);
    }

    @Override
    public void addToCartSucceed(long itemId, long skuId, String name, AddCartABTVO abtVO, int packageType) {
        TrackEvents.trackAddDetailToCartSuccess(itemId, skuId, name, abtVO, packageType);
    }

    @Override
    public void clickBuyNow(long itemId, long skuId, String promotionType, Integer promotionId, AddCartABTVO abtVO) {
        TrackEvents.clickDetailToBuy(itemId, skuId, promotionType, promotionId, abtVO);
    }

    @Override
    public void buyNowSucceed(long itemId, long skuId, String promotionType) {
        DetailEventTracker.clickToBuySuccess(itemId, skuId, promotionType);
    }
}
