/*
 * Request entry for checking one coupon: its code, expansion flag and the cart items it covers.
 */
package com.netease.talnolor.httptask.shoppingcart.coupon;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 勾选优惠券接口model
 */
public class SimpleCartCouponItemVO extends BaseModel {
    /**
     * 优惠券使用编码
     */
    public String code;
    /**
     * 是否推广优惠券
     */
    public boolean expansion;

    public List<CartCouponItemCheckVO> cartCouponItem;

    /**
     * cartCouponDetail and its userCartCouponInfo must not be null; the item list is stored as
     * passed, not copied.
     */
    public SimpleCartCouponItemVO(CartCouponDetailVO cartCouponDetail, List<CartCouponItemCheckVO> cartCouponItemCheckVOs) {
        cartCouponItem = cartCouponItemCheckVOs;
        code = cartCouponDetail.userCartCouponInfo.getCode();
        expansion = cartCouponDetail.userCartCouponInfo.expansion;
    }
}
