/*
 * Immutable bus event carrying one long sku id, set at construction and read through getSkuId.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public final class OrderInitializationFailedEvent extends EventBase {
    private final long skuId;

    public OrderInitializationFailedEvent(long skuId) {
        this.skuId = skuId;
    }

    public final long getSkuId() {
        return skuId;
    }
}
