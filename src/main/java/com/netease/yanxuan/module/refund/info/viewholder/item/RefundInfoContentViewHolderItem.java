/*
 * Wraps a RefundInfoContentModel as a row of view type 16, which ExchangeInfoDecoration gives the
 * full vertical gap above; the id is the model's hash or 0 for null.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.module.refund.info.model.RefundInfoContentModel;

public class RefundInfoContentViewHolderItem implements ItemModel<RefundInfoContentModel> {

    private RefundInfoContentModel model;

    public RefundInfoContentViewHolderItem(RefundInfoContentModel v) {
        model = v;
    }

    @Override
    public int getViewType() {
        return 16;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public RefundInfoContentModel getDataModel() {
        return model;
    }
}
