/*
 * Wraps one after-sale goods record as a list row of view type 1, so the record list's adapter can
 * bind it to its holder.
 */
package com.netease.yanxuan.module.refund.record.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.record.AfterSaleNewGoods;

public class RefundRecordViewHolderItem implements ItemModel<AfterSaleNewGoods> {

    private AfterSaleNewGoods model;

    public RefundRecordViewHolderItem(AfterSaleNewGoods model) {
        this.model = model;
    }

    @Override
    public AfterSaleNewGoods getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        // Requires a non-null model; the id follows its hashCode.
        return model.hashCode();
    }

}
