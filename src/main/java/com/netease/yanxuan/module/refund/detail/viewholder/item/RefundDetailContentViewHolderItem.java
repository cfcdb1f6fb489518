/*
 * Wraps one refund SKU model as a list row of fixed view type 34 and passes the model back
 * unchanged.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.detail.model.RefundSkuModel;

public class RefundDetailContentViewHolderItem implements ItemModel<RefundSkuModel> {

    private RefundSkuModel model;

    public RefundDetailContentViewHolderItem(RefundSkuModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 34;
    }

    public int getId() {
        // A null model gives id 0; otherwise the id is the model's hashCode.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public RefundSkuModel getDataModel() {
        return model;
    }

}
