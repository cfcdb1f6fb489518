/*
 * Wraps a UserCouponModel as an adapter item with the fixed view type 9, apart from the type 8
 * shared item; its id is the model's hashCode, or 0 when it is null.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.coupon.model.UserCouponModel;

public class CouponSharedInvalidViewHolderItem implements ItemModel<UserCouponModel> {
    private UserCouponModel mModel;

    public CouponSharedInvalidViewHolderItem(UserCouponModel model) {
        mModel = model;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public UserCouponModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 9;
    }
}
