/*
 * Placeholder list item of view type 2 whose data model is a fresh plain Object; getId is that
 * object's identity hash, so each instance differs.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

public class CouponEmptyViewHolderItem implements ItemModel {
    private Object mModel;

    public CouponEmptyViewHolderItem() {
        mModel = new Object();
    }

    @Override
    public Object getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
