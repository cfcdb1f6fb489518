/*
 * Wraps a LatestTitleModel as the title row of the category block, view type 14, and hands the
 * model back unchanged. getId is fixed at 0.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestTitleModel;

/**
 * 最新-分类模块的标题
 */
public class LatestCategoryTitleItem implements ItemModel<LatestTitleModel> {

    private LatestTitleModel mModel;

    public LatestCategoryTitleItem(LatestTitleModel model) {
        mModel = model;
    }

    @Override
    public LatestTitleModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 14;
    }

    public int getId() {
        return 0;
    }
}
