/*
 * Adapter item that returns a UserCouponVO as its data model and is shown through view type 10.
 * Its id is identity-based, so it does not depend on the coupon's hashCode.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.httptask.orderpay.UserCouponVO;

import common.adapter.ItemModel;

public class ShoppingCartPreGetCouponItem implements ItemModel {
    public UserCouponVO mUserCouponVO;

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
