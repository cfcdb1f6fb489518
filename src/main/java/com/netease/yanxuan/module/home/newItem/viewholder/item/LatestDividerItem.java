/*
 * Wraps a LatestDividerModel as a list item of view type 3 and passes the same model back to the
 * holder. getId is always 0, whatever the model holds.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestDividerModel;

public class LatestDividerItem implements ItemModel<LatestDividerModel> {

    private LatestDividerModel mModel;

    public LatestDividerItem(LatestDividerModel model) {
        mModel = model;
    }

    @Override
    public LatestDividerModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public int getId() {
        return 0;
    }
}
