/*
 * Wraps one after-sale SKU value as a list row of fixed view type 57 and hands the stored model
 * back unchanged.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

public class RefundDetailOneReasonViewHolderItem implements ItemModel<AfterSaleSkuVO> {

    private AfterSaleSkuVO model;

    public RefundDetailOneReasonViewHolderItem(AfterSaleSkuVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 57;
    }

    /**
     * A null model gives id 0; otherwise the id is the model's hashCode.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public AfterSaleSkuVO getDataModel() {
        return model;
    }
}
