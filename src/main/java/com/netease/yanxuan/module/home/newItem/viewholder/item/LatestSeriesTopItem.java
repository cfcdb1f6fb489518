/*
 * Wraps a LatestSeriesTopModel as the top row of the new-series block, view type 8, and returns
 * the stored model unchanged. getId is 0 for every instance.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestSeriesTopModel;

/**
 * 最新-新品系列顶部模块
 */
public class LatestSeriesTopItem implements ItemModel<LatestSeriesTopModel> {

    private LatestSeriesTopModel mModel;

    public LatestSeriesTopItem(LatestSeriesTopModel model) {
        mModel = model;
    }

    @Override
    public LatestSeriesTopModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    public int getId() {
        return 0;
    }
}
