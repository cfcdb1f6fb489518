/*
 * Adapter item that wraps a spacer model; every instance reports id 0 and view type 117, so items
 * differ only in their model.
 */
package com.netease.yanxuan.module.pay.viewholder.space.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.pay.viewholder.space.DynamiaHeightSpaceModel;

public class DynamicHeightSpaceViewHolderItem implements ItemModel<DynamiaHeightSpaceModel> {
    DynamiaHeightSpaceModel model;

    public DynamicHeightSpaceViewHolderItem(DynamiaHeightSpaceModel model) {
        this.model = model;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 117;
    }

    @Override
    public DynamiaHeightSpaceModel getDataModel() {
        return model;
    }
}
