/*
 * Wraps a RefundInfoSkuModel as a row of view type 17, which RefundInfoDecoration spaces above and
 * below at position 0; the id is the model's hash or 0 for null.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.module.refund.info.model.RefundInfoSkuModel;

public class RefundInfoSingleSkuViewHolderItem implements ItemModel<RefundInfoSkuModel> {

    private RefundInfoSkuModel model;

    public RefundInfoSingleSkuViewHolderItem(RefundInfoSkuModel v) {
        model = v;
    }

    @Override
    public int getViewType() {
        return 17;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public RefundInfoSkuModel getDataModel() {
        return model;
    }
}
