/*
 * Wraps a LatestDailyTryModel as an adapter item with view type 7. Every instance reports id 0, so
 * the id cannot tell two rows apart.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestDailyTryModel;

public class LatestDailyTryItem implements ItemModel<LatestDailyTryModel> {
    private LatestDailyTryModel mModel;

    public LatestDailyTryItem(LatestDailyTryModel model) {
        mModel = model;
    }

    @Override
    public LatestDailyTryModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    public int getId() {
        return 0;
    }
}
