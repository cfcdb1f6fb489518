/*
 * Wraps a LatestSeriesCommonModel as the ordinary row of the new-series block, view type 9, and
 * returns the model unchanged. getId is fixed at 0.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestSeriesCommonModel;

/**
 * 最新-新品系列普通模块
 */
public class LatestSeriesCommonItem implements ItemModel<LatestSeriesCommonModel> {

    private LatestSeriesCommonModel mModel;

    public LatestSeriesCommonItem(LatestSeriesCommonModel model) {
        mModel = model;
    }

    @Override
    public LatestSeriesCommonModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    public int getId() {
        return 0;
    }
}
