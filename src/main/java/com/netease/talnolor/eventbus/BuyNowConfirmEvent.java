/*
 * Event-bus payload carrying a single public skuId field, 0 by default.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class BuyNowConfirmEvent extends EventBase {
    public long skuId;
}
