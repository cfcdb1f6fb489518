/*
 * Wraps a UserCouponModel as a list item of view type 3; getId uses the model's hashCode, so a
 * null model is accepted at construction but throws on getId.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.coupon.model.UserCouponModel;

public class CouponInfoViewHolderItem implements ItemModel<UserCouponModel> {
    private UserCouponModel model;
    public CouponInfoViewHolderItem(UserCouponModel model) {
        this.model = model;
    }

    @Override
    public UserCouponModel getDataModel() {
        return model;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 3;
    }

}
