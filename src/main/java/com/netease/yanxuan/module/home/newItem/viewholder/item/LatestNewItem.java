/*
 * Wraps a LatestNewItemModel as a list item of view type 17. The final field keeps one model per
 * item, and getId is fixed at 0.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestNewItemModel;

public class LatestNewItem implements ItemModel<LatestNewItemModel> {

    private final LatestNewItemModel mLatestNewItemModel;

    public LatestNewItem(LatestNewItemModel model) {
        mLatestNewItemModel = model;
    }

    @Override
    public LatestNewItemModel getDataModel() {
        return mLatestNewItemModel;
    }

    @Override
    public int getViewType() {
        return 17;
    }

    public int getId() {
        return 0;
    }
}
