/*
 * Header item for the pick-up coupon list that holds the GiftCardListModel totals, under view type
 * 13.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.giftcards.GiftCardListModel;

/**
 * 提货券列表头部(总计)
 */
public class PickUpCouponViewHolderItem implements ItemModel<GiftCardListModel> {

    private GiftCardListModel model;

    public PickUpCouponViewHolderItem(GiftCardListModel model) {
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
        return 13;
    }

    /**
     * Writes the new balance into the model object this item holds, so anything that later reads
     * that model sees it; the model must be non-null.
     */
    public void setMoneyData(Float money) {
        model.balance = money;
    }
}
