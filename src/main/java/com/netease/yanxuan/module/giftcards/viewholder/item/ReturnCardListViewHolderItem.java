/*
 * Wraps a VirtualGiftCardExtractVO as a returned-card row with view type 11;
 * ReturnCardListViewHolder binds this same VO type.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;

public class ReturnCardListViewHolderItem implements ItemModel<VirtualGiftCardExtractVO> {

    private VirtualGiftCardExtractVO mModel;

    public ReturnCardListViewHolderItem(VirtualGiftCardExtractVO model) {
        mModel = model;
    }

    @Override
    public VirtualGiftCardExtractVO getDataModel() {
        return mModel;
    }

    /**
     * The id is the VO's hash code, or 0 when the VO is null.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 11;
    }
}
