/*
 * Wraps a GiftCardSendBackDetailVO for the return detail row, view type 9.
 * ReturnCardDescViewHolder reads the same type and returns early when it is null.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.giftcards.GiftCardSendBackDetailVO;

/**
 * 退还
 */
public class ReturnCardDescViewHolderItem implements ItemModel<GiftCardSendBackDetailVO> {

    private GiftCardSendBackDetailVO mModel;

    public ReturnCardDescViewHolderItem(GiftCardSendBackDetailVO mModel) {
        this.mModel = mModel;
    }

    @Override
    public GiftCardSendBackDetailVO getDataModel() {
        return mModel;
    }

    /**
     * A null detail gives id 0.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 9;
    }
}
