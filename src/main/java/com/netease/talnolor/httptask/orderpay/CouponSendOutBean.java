/*
 * Carries a coupon name and its promotion type as plain strings.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class CouponSendOutBean extends BaseModel {

    public String couponName;

    public String promotionType;
}
