/*
 * Wraps one RefundListContentModel as a refund-list row of view type 28 and hands that same model
 * back to the adapter.
 */
package com.netease.yanxuan.module.refund.list.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.list.model.RefundListContentModel;

public class RefundListNumberItem implements ItemModel<RefundListContentModel> {

    private RefundListContentModel mModel;

    public RefundListNumberItem(RefundListContentModel model) {
        this.mModel = model;
    }

    @Override
    public RefundListContentModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 28;
    }

    public int getId() {
        // A null model gives id 0, so every number row built without a model shares that id.
        return mModel == null ? 0 : mModel.hashCode();
    }
}
