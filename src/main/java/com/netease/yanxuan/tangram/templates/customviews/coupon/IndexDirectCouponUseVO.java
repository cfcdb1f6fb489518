/*
 * Like IndexDirectCouponFetchVO, but with schemeUrl in place of an activation code;
 * IndexDirectCouponVO holds it as couponUse.
 */
package com.netease.yanxuan.tangram.templates.customviews.coupon;

import com.netease.libs.neimodel.BaseModel;

/**
 * Have obtained coupon.
 */
public class IndexDirectCouponUseVO extends BaseModel {
    public String picUrl;
    public String schemeUrl;
    /**
     * 优惠券Id
     */
    public String couponId;
}
