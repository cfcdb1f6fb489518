package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * skuId stays 0 unless the sender assigns it after construction.
 */
public class BuyNowConfirmEvent extends a_2 {
    public long skuId;
}
