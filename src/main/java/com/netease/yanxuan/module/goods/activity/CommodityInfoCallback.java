/*
 * Turns each SKU count change into a price-tag tracking event; the handler keeps no state, so one
 * shared instance is enough.
 */
package com.netease.yanxuan.module.goods.activity;

import com.netease.yanxuan.module.goods.view.commidityinfo.SkuCountListener;

import app.tracking2.DetailEventTracker;

public final class CommodityInfoCallback implements SkuCountListener {
    public static final CommodityInfoCallback INSTANCE = new CommodityInfoCallback();

    @Override
    public void onCountChanged(long itemId, int price) {
        DetailEventTracker.showPriceTag(itemId, price);
    }

}
