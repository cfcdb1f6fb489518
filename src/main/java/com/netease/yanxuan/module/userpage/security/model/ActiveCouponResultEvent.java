/*
 * Event-bus payload holding a coupon activation result model, a success flag and an integer tag.
 */
package com.netease.yanxuan.module.userpage.security.model;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

public class ActiveCouponResultEvent extends EventBase {
    public ActiveCouponResultModel model;
    public boolean success;
    public int tag;
}
