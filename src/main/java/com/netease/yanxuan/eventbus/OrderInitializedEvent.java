package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.BaseEvent;

/**
 * Immutable; carries only skuId, fixed at construction.
 */
public final class OrderInitializedEvent extends BaseEvent {

    private final long skuId;

    public OrderInitializedEvent(long skuId) {
        this.skuId = skuId;
    }

    public final long getSkuId() {
        return skuId;
    }
}
