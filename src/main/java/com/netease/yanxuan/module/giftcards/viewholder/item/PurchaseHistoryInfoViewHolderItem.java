/*
 * Wraps one GiftCardUseLogVO usage record as a list item with view type 3.
 */
package com.netease.yanxuan.module.giftcards.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.giftcards.GiftCardUseLogVO;

/**
 * 卡使用的单条记录
 */
public class PurchaseHistoryInfoViewHolderItem implements ItemModel<GiftCardUseLogVO> {

    private GiftCardUseLogVO mUseLogVO;

    public PurchaseHistoryInfoViewHolderItem(GiftCardUseLogVO mUseLogVO) {
        this.mUseLogVO = mUseLogVO;
    }

    @Override
    public GiftCardUseLogVO getDataModel() {
        return mUseLogVO;
    }

    /**
     * Uses the record's hash code as the id, or 0 when the record is null, so equal records give
     * equal ids.
     */
    public int getId() {
        return mUseLogVO != null ? mUseLogVO.hashCode() : 0;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
