/*
 * Wraps a UserCouponVO as an adapter item with the fixed view type 7; its id is the coupon's
 * hashCode, or 0 when no coupon was given.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.UserCouponVO;

public class CouponPreShareViewHolderItem implements ItemModel<UserCouponVO> {
    private UserCouponVO mModel;

    public CouponPreShareViewHolderItem(UserCouponVO model) {
        mModel = model;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public UserCouponVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
