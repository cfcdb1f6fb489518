/*
 * Immutable bus event pairing a long sku id with a toast message string; both are fixed at
 * construction and exposed only through getters.
 */
package com.netease.yanxuan.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public final class ReachLimitEvent extends EventBase {
    private final long skuId;
    private final String toastMsg;

    public ReachLimitEvent(long skuId, String toastMsg) {
        this.skuId = skuId;
        this.toastMsg = toastMsg;
    }

    public final long getSkuId() {
        return skuId;
    }

    public final String getToastMsg() {
        return toastMsg;
    }
}
