/*
 * Wraps a LatestDividerModel as a list item with view type 1, which keeps it apart from preemption
 * info items of type 0.
 */
package com.netease.yanxuan.module.userpage.preemption.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.home.newItem.model.LatestDividerModel;

/**
 * 分割线itemModel
 */

public class DividerItem implements ItemModel<LatestDividerModel> {
    private LatestDividerModel mDataModel;

    public DividerItem(LatestDividerModel dataModel) {
        this.mDataModel = dataModel;
    }

    /**
     * Items wrapping the same model, or models with equal hashCode, get the same id.
     */
    public int getId() {
        // 以数据模型的hashCode作为id
        return this.mDataModel.hashCode();
    }

    @Override
    public LatestDividerModel getDataModel() {
        return mDataModel;
    }

    @Override
    public int getViewType() {
        return 1;  // 分割线，抢购信息以0区分
    }
}
