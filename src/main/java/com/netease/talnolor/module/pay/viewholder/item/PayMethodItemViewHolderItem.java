/*
 * Wraps a PayMethodSimpleVO as a list item of view type 105.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;

public class PayMethodItemViewHolderItem implements ItemModel<PayMethodSimpleVO> {

    private PayMethodSimpleVO mModel;

    public PayMethodItemViewHolderItem(PayMethodSimpleVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 105;
    }

    @Override
    public PayMethodSimpleVO getDataModel() {
        return mModel;
    }

    public int getId() {
        // The id is 0 when no model was given, otherwise the model's hashCode. A
        // PayMethodOrderCommoditiesItem holding the same model gets the same id under view type
        // 108.
        return mModel == null ? 0 : mModel.hashCode();
    }

}
