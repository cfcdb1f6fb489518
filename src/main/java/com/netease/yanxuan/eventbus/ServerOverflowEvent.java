/*
 * Immutable bus event holding one long sku id, fixed at construction, read through getSkuId.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public final class ServerOverflowEvent extends EventBase {

    private final long skuId;

    public ServerOverflowEvent(long skuId) {
        this.skuId = skuId;
    }

    public final long getSkuId() {
        return skuId;
    }
}
