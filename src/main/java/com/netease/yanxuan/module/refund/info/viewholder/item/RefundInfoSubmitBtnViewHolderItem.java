/*
 * Wraps a RefundBtnModel as a row of view type 51. getId calls hashCode without a null check, so a
 * non-null model is required.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.info.model.RefundBtnModel;

public class RefundInfoSubmitBtnViewHolderItem implements ItemModel<RefundBtnModel> {

    private RefundBtnModel model;

    public RefundInfoSubmitBtnViewHolderItem(RefundBtnModel v) {
        model = v;
    }

    @Override
    public int getViewType() {
        return 51;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public RefundBtnModel getDataModel() {
        return model;
    }
}
