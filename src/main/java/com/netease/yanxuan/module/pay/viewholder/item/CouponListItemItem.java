/*
 * Wraps one UserCouponModel as a list entry of view type 0.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.coupon.model.UserCouponModel;

public class CouponListItemItem implements ItemModel<UserCouponModel> {
    private UserCouponModel mCouponItem;

    public CouponListItemItem(UserCouponModel couponItem) {
        this.mCouponItem = couponItem;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Requires a non-null coupon, else NullPointerException; the id follows
     * UserCouponModel.hashCode, so coupons with equal hashes share an id.
     */
    public int getId() {
        return this.mCouponItem.hashCode();
    }

    @Override
    public UserCouponModel getDataModel() {
        return this.mCouponItem;
    }
}
