/*
 * Wraps a RefundInfoDividerModel as a row of view type 11. getId calls hashCode directly without a
 * null check, so this item needs a non-null model.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.info.model.RefundInfoDividerModel;

public class RefundInfoDividerViewHolderItem implements ItemModel<RefundInfoDividerModel> {

    private RefundInfoDividerModel model;

    public RefundInfoDividerViewHolderItem(RefundInfoDividerModel v) {
        model = v;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public RefundInfoDividerModel getDataModel() {
        return model;
    }
}
