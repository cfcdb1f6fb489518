/*
 * Immutable bus event holding a single long sku id, exposed only through getSkuId.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public final class OrderInitializedEvent extends EventBase {

    private final long skuId;

    public OrderInitializedEvent(long skuId) {
        this.skuId = skuId;
    }

    public final long getSkuId() {
        return skuId;
    }
}
