/*
 * Wraps an after-sale entrance model as a list row of view type 4, letting a shared adapter pick
 * the matching holder for it.
 */
package com.netease.yanxuan.module.refund.record.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.entrance.AfterSaleEntranceModel;

public class RefundEntranceItemViewHolderItem implements ItemModel<AfterSaleEntranceModel> {

    private AfterSaleEntranceModel vo;

    public RefundEntranceItemViewHolderItem(AfterSaleEntranceModel vo) {
        this.vo = vo;
    }

    @Override
    public AfterSaleEntranceModel getDataModel() {
        return vo;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    public int getId() {
        // The id comes from the model's hashCode, so vo must be non-null.
        return vo.hashCode();
    }

}
