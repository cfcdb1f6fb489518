/*
 * Holds both coupon states, a haveCoupon selector, couponId and string sizes; the nested objects
 * stay null until something fills them.
 */
package com.netease.yanxuan.tangram.templates.customviews.coupon;

import com.netease.libs.neimodel.BaseModel;

public class IndexDirectCouponVO extends BaseModel {
    /**
     * 用户是否拥有优惠券. true: 已经领取优惠券，false: 尚未领取优惠券
     */
    public boolean haveCoupon;
    /**
     * 若优惠券信息同时存在于couponFetch和couponUse，默认展示与haveCoupon值对应的状态
     */
    public IndexDirectCouponFetchVO couponFetch;
    public IndexDirectCouponUseVO couponUse;
    /**
     * 优惠券Id
     */
    public String couponId;
    /**
     * Width and height are strings, so they must be parsed before use as numbers.
     */
    public String width;
    public String height;

}
