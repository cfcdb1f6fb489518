/*
 * Groups the user's coupons under a rich-text title for the cart, with rcmdCoupon marking the
 * group as recommended.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class CartCouponGroupVO extends BaseModel {
    public List<ComplexTextVO> title;
    public List<UserCouponVO> couponList;
    public boolean rcmdCoupon;
}
