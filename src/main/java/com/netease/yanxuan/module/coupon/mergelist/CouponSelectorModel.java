/*
 * Holds what the coupon selector header row shows: the selector panel, the coupon info, the shared
 * price-range list and the countdown timer hub, which is set only when a countdown is shown.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.coupon.model.AggregationPriceRangeModel;

import app.category.SelectorPanel;

import app.util.TimerInterceptorHub;

import java.util.List;

public class CouponSelectorModel extends BaseModel {
    public SelectorPanel model;
    public ItemsCouponInfoVO itemsCouponInfo;
    public List<AggregationPriceRangeModel> priceRange;
    public TimerInterceptorHub scheduleTimerManager;
    public String couponId;
    public long itemId;
}
