/*
 * Adapter item that wraps a UserCouponVO with two flags, recommended and highlighted, both fixed
 * at construction; its view type is 1.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.httptask.orderpay.UserCouponVO;

import common.adapter.ItemModel;

public class ShoppingCartCouponItem implements ItemModel<UserCouponVO> {

    public UserCouponVO userCouponVO;
    public final boolean highlight;
    public final boolean isRcmdCoupon;

    /**
     * The parameters take isRcmdCoupon before highlight, which is the reverse of the field order,
     * so check the order at call sites.
     */
    public ShoppingCartCouponItem(UserCouponVO couponVO, boolean isRcmdCoupon, boolean highlight) {
        this.userCouponVO = couponVO;
        this.isRcmdCoupon = isRcmdCoupon;
        this.highlight = highlight;
    }


    /**
     * Plain coupon: it is neither recommended nor highlighted.
     */
    public static ShoppingCartCouponItem normal(UserCouponVO couponVO) {
        return new ShoppingCartCouponItem(couponVO, false, false);
    }

    /**
     * Recommended coupon: isRcmdCoupon is always true here, and the caller chooses highlight.
     */
    public static ShoppingCartCouponItem rcmd(UserCouponVO couponVO, boolean highlight) {
        return new ShoppingCartCouponItem(couponVO, true, highlight);
    }

    /**
     * The id is the coupon's hashCode, so a null coupon throws NullPointerException.
     */
    public int getId() {
        return userCouponVO.hashCode();
    }

    @Override
    public UserCouponVO getDataModel() {
        return userCouponVO;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
