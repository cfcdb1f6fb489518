/*
 * Holds the GiftCardListModel for the total balance header, view type 1.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.giftcards.GiftCardListModel;

/**
 * 礼品卡总金额显示ViewHolder
 */
public class TotalCashViewHolderItem implements ItemModel<GiftCardListModel> {
    private GiftCardListModel model;

    public TotalCashViewHolderItem(GiftCardListModel model) {
        this.model = model;
    }

    @Override
    public GiftCardListModel getDataModel() {
        return model;
    }

    public int getId() {
        return model != null ? model.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    /**
     * Replacing the model also changes getId, which hashes the current model, and changes what
     * getDataModel returns to the holder on its next refresh.
     */
    public void setModel(GiftCardListModel model) {
        this.model = model;
    }
}
