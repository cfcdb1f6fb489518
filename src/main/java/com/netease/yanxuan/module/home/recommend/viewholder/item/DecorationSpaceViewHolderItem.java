/*
 * Marker item with no data: its id is always 0, its data model is null and its view type is fixed
 * at 18.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class DecorationSpaceViewHolderItem implements ItemModel {

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 18;
    }
}
