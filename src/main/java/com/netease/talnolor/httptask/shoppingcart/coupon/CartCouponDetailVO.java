/*
 * Wraps one UserCouponVO, which SimpleCartCouponItemVO reads for its code and expansion flag.
 */
package com.netease.talnolor.httptask.shoppingcart.coupon;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;

/**
 * 购物车优惠券详情
 */
public class CartCouponDetailVO extends BaseModel {
    public UserCouponVO userCartCouponInfo;
}
