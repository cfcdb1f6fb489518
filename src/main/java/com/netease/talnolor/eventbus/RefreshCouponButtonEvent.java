package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * Declares no fields, so every instance is interchangeable.
 */
public class RefreshCouponButtonEvent extends a_2 {
    /**
     * eventbus --> 用于刷新coupon button  title
     */
}
