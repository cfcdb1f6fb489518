/*
 * List item that carries one GiftCardVO as its data and reports view type 2.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.giftcards.GiftCardVO;

public class CardInfoViewHolderItem implements ItemModel<GiftCardVO> {

    private GiftCardVO giftCardVO;

    public CardInfoViewHolderItem(GiftCardVO giftCardVO) {
        this.giftCardVO = giftCardVO;
    }

    @Override
    public GiftCardVO getDataModel() {
        return giftCardVO;
    }

    /**
     * Derives the id from the card's hash code; a null card gives 0.
     */
    public int getId() {
        return giftCardVO != null ? giftCardVO.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
