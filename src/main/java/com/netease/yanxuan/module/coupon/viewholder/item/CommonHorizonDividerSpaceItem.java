/*
 * Carries a spacing value as a list item of view type 10086; getDataModel boxes the int into an
 * Integer, and getId is the wrapper's identity hash.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

public class CommonHorizonDividerSpaceItem implements ItemModel {
    private int space;

    public CommonHorizonDividerSpaceItem(int space) {
        this.space = space;
    }

    @Override
    public Object getDataModel() {
        return space;
    }

    public int getId() {
        return this.hashCode();
    }

    @Override
    public int getViewType() {
        return 10086;
    }
}
