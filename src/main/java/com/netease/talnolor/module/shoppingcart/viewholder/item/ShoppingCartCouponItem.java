/*
 * Coupon row model built only through two factories: normal marks a plain coupon, while rcmd marks
 * a recommended coupon and lets the caller choose highlighting. Because the constructor is
 * private, highlight is always false for a normal coupon. The coupon record is returned as the
 * data model under view type 1.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.UserCouponVO;

/**
 * 优惠券
 */

public class ShoppingCartCouponItem implements ItemModel<UserCouponVO> {

    public final boolean isRcmdCoupon;
    public final boolean highlight;

    private UserCouponVO userCouponVO;

    private ShoppingCartCouponItem(UserCouponVO userCouponVO, boolean isRcmdCoupon, boolean highlight) {
        this.userCouponVO = userCouponVO;
        this.isRcmdCoupon = isRcmdCoupon;
        this.highlight = highlight;
    }

    @Override
    public UserCouponVO getDataModel() {
        return userCouponVO;
    }

    public static ShoppingCartCouponItem normal(UserCouponVO vo) {
        return new ShoppingCartCouponItem(vo, false, false);
    }

    public static ShoppingCartCouponItem rcmd(UserCouponVO vo, boolean highlight) {
        return new ShoppingCartCouponItem(vo, true, highlight);
    }

    /**
     * Id is the coupon's hashCode; a null coupon throws NullPointerException here.
     */
    public int getId() {
        return userCouponVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
