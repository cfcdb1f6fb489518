/*
 * List item of view type 0 carrying a height; the no-argument constructor leaves height at 0.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

public class RecyclerViewItemDecorationViewHolderItem implements ItemModel<Integer> {

    private int height;
    @Override
    public Integer getDataModel() {
        // a zero height means no data
        if (height == 0) {
            return null;
        }
        return height;
    }

    /**
     * Always 0, so every instance of this item reports the same id.
     */
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public RecyclerViewItemDecorationViewHolderItem(int height) {
        this.height=height;
    }

    public RecyclerViewItemDecorationViewHolderItem() {

    }
}
