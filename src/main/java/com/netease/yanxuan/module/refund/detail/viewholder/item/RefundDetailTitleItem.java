/*
 * Wraps a progress title model as a list row of fixed view type 50 and hands the stored model back
 * unchanged.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.detail.model.RefundProgressTitleModel;

public class RefundDetailTitleItem implements ItemModel<RefundProgressTitleModel> {

    private RefundProgressTitleModel model;

    public RefundDetailTitleItem(RefundProgressTitleModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 50;
    }

    /**
     * The id is the model's hashCode, so rows with equal hashes report the same id.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public RefundProgressTitleModel getDataModel() {
        return model;
    }
}
