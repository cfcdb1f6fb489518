/*
 * Wraps a PreemptionItemModel as a list item with view type 0, which keeps it apart from divider
 * items of type 1.
 */
package com.netease.yanxuan.module.userpage.preemption.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.userpage.preemption.model.PreemptionItemModel;

/**
 * 抢购信息itemModel
 */

public class PreemptionInfoItem implements ItemModel<PreemptionItemModel> {

    private PreemptionItemModel mDataModel;

    public PreemptionInfoItem(PreemptionItemModel dataModel) {
        this.mDataModel = dataModel;
    }

    /**
     * Equal model hashCodes give equal ids, so two distinct entries can share an id.
     */
    public int getId() {
        // 以数据模型的hashCode作为id
        return this.mDataModel.hashCode();
    }

    @Override
    public PreemptionItemModel getDataModel() {
        return mDataModel;
    }

    @Override
    public int getViewType() {
        // 0 marks preemption info rows; DividerItem returns 1.
        return 0;
    }
}
