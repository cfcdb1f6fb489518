/*
 * Wraps a LatestRcmdModel as the top recommend row, view type 5. It uses the same model type as
 * LatestRcmdCommonItem, so only the view type picks the layout.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestRcmdModel;

/**
 * 最新-推荐顶部模块
 */
public class LatestRcmdTopItem implements ItemModel<LatestRcmdModel> {

    private LatestRcmdModel mModel;

    public LatestRcmdTopItem(LatestRcmdModel model) {
        mModel = model;
    }

    @Override
    public LatestRcmdModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public int getId() {
        return 0;
    }
}
