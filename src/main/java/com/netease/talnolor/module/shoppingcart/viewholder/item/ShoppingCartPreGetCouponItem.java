/*
 * Row for a coupon still waiting to be claimed; it returns the wrapped coupon as an untyped data
 * model under view type 10.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.UserCouponVO;

/**
 * 待领取优惠券ViewHolder的Model
 */

public class ShoppingCartPreGetCouponItem implements ItemModel {

    /**
     * Package-private, so other classes in this package can read or replace the coupon.
     */
    UserCouponVO mUserCouponVO;

    public ShoppingCartPreGetCouponItem(UserCouponVO userCouponVO) {
        mUserCouponVO = userCouponVO;
    }

    @Override
    public Object getDataModel() {
        return mUserCouponVO;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
