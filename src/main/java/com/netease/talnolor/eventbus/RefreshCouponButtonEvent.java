package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
/**
 * Declares no fields, so every instance is interchangeable.
 */
public class RefreshCouponButtonEvent extends EventBase {
    /**
     * eventbus --> 用于刷新coupon button  title
     */
}
