/*
 * Configures the my-coupons entry: its visibility, link target and empty state.
 */
package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;

/**
 * 优惠券聚合唤起入口
 */
public class CouponEntryModuleVO extends BaseModel {

    public boolean visible;
    // "我的优惠券"入口页的跳转链接
    public String schemeUrl;
    // 是否优惠券为空
    public boolean isCouponEmpty;
}
