/*
 * Header row of the activity list with view type 2, carrying a size string as its model.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

public class ActivityViewHoldHeaderItem implements ItemModel<String> {

    public static final int ACTIVITY_HEADER_VIEWHOLDER = 2;

    private String mSize;

    public ActivityViewHoldHeaderItem(String size) {
        mSize = size;
    }

    @Override
    public String getDataModel() {
        return mSize;
    }

    @Override
    public int getViewType() {
        return ACTIVITY_HEADER_VIEWHOLDER;
    }

    public int getId() {
        // A null size throws here; equal size strings give equal ids.
        return mSize.hashCode();
    }
}
