/*
 * Public string fields for a coupon not yet claimed; IndexDirectCouponVO holds one of these as
 * couponFetch.
 */
package com.netease.yanxuan.tangram.templates.customviews.coupon;

import com.netease.libs.neimodel.BaseModel;

/**
 * Have not obtained coupon.
 */
public class IndexDirectCouponFetchVO extends BaseModel {
    public String picUrl;
    /**
     * 优惠券领取码
     */
    public String couponActivateCode;

    /**
     * 优惠券Id
     */
    public String couponId;
}
