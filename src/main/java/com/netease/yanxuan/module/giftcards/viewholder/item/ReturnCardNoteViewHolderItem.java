/*
 * Wraps an OrderVirtualGiftCardTabVO for the return note banner, view type 10;
 * ReturnCardNoteViewHolder binds the same VO type.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.giftcards.OrderVirtualGiftCardTabVO;

public class ReturnCardNoteViewHolderItem implements ItemModel<OrderVirtualGiftCardTabVO> {

    private OrderVirtualGiftCardTabVO mVO;

    public ReturnCardNoteViewHolderItem(OrderVirtualGiftCardTabVO vo) {
        mVO = vo;
    }

    @Override
    public OrderVirtualGiftCardTabVO getDataModel() {
        return mVO;
    }

    /**
     * The id is the VO's hash code, or 0 for a null VO.
     */
    public int getId() {
        return mVO == null ? 0 : mVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
