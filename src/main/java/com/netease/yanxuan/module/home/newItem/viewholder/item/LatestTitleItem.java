/*
 * Wraps a LatestTitleModel as the title row of an ordinary block, view type 4. It uses the same
 * model type as LatestCategoryTitleItem, so only the view type separates them.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestTitleModel;

/**
 * 最新-普通模块的标题
 */
public class LatestTitleItem implements ItemModel<LatestTitleModel> {

    private LatestTitleModel mModel;

    public LatestTitleItem(LatestTitleModel model) {
        mModel = model;
    }

    @Override
    public LatestTitleModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    public int getId() {
        return 0;
    }
}
