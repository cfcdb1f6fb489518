/*
 * Wraps a pay-method response model as a list item of view type 110, so the adapter can render it
 * and identify it by the model's hash code.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;

import common.adapter.ItemModel;

public class PayMethodTitleItem implements ItemModel<GetPayMethodModel> {
    public GetPayMethodModel model;

    public PayMethodTitleItem(GetPayMethodModel model) {
        this.model = model;
    }

    @Override
    public GetPayMethodModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 110;
    }

    public int getId() {
        return model.hashCode();
    }
}
