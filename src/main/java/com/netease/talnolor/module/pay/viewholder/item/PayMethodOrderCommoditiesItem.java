/*
 * Wraps a PayMethodSimpleVO as a list item of view type 108. PayMethodItemViewHolderItem shows the
 * same model type under type 105.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;

public class PayMethodOrderCommoditiesItem implements ItemModel<PayMethodSimpleVO> {

    private PayMethodSimpleVO model;

    public PayMethodOrderCommoditiesItem(PayMethodSimpleVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 108;
    }

    @Override
    public PayMethodSimpleVO getDataModel() {
        return model;
    }

    public int getId() {
        // A missing model gives id 0 instead of throwing.
        return model == null ? 0 : model.hashCode();
    }

}
