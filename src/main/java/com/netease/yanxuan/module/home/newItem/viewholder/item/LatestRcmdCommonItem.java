/*
 * Wraps a LatestRcmdModel as the ordinary recommend row, view type 6. It shares its model type
 * with LatestRcmdTopItem and differs from it only in view type.
 */
package com.netease.yanxuan.module.home.newItem.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestRcmdModel;

/**
 * 最新-推荐普通模块
 */
public class LatestRcmdCommonItem implements ItemModel<LatestRcmdModel> {

    private LatestRcmdModel mModel;

    public LatestRcmdCommonItem(LatestRcmdModel model) {
        mModel = model;
    }

    @Override
    public LatestRcmdModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    public int getId() {
        return 0;
    }
}
