/*
 * Footer row of the activity list with view type 3, carrying no data beyond its own string form.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

public class ActivityViewHoldFooterItem implements ItemModel<String> {

    public static final int ACTIVITY_FOOOTER_VIEWHOLDER = 3;

    @Override
    public String getDataModel() {
        return toString();
    }

    @Override
    public int getViewType() {
        return ACTIVITY_FOOOTER_VIEWHOLDER;
    }

    public int getId() {
        // Identity hash, so each footer instance has its own id.
        return hashCode();
    }
}
