/*
 * Wraps one ReturnGiftCardVO under view type 24. getId uses the model's hashCode, so it throws
 * when the item was built with a null model.
 */
package com.netease.yanxuan.module.refund.select.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;

public class RefundGiftCardViewHolderItem implements ItemModel<ReturnGiftCardVO> {

    private ReturnGiftCardVO model;

    public RefundGiftCardViewHolderItem(ReturnGiftCardVO model) {
        this.model = model;
    }

    @Override
    public ReturnGiftCardVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 24;
    }

    public int getId() {
        return model.hashCode();
    }
}
