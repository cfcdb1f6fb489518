/*
 * Wraps a refund money model as a list row of fixed view type 8.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.detail.model.RefundMoneyModel;

public class RefundDetailCommonMoneyItem implements ItemModel<RefundMoneyModel> {
    private RefundMoneyModel model;

    public RefundDetailCommonMoneyItem(RefundMoneyModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    /**
     * The id is the model's hashCode, so two rows with equal hashes report the same id.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public RefundMoneyModel getDataModel() {
        return model;
    }
}
