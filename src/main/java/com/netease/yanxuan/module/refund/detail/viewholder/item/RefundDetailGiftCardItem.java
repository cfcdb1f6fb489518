/*
 * Wraps one gift card value as a list row of fixed view type 10 and hands the stored model back
 * unchanged.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;

/**
 * 订单退货信息-礼品卡信息
 */
public class RefundDetailGiftCardItem implements ItemModel<ReturnGiftCardVO> {
    private ReturnGiftCardVO model;

    public RefundDetailGiftCardItem(ReturnGiftCardVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    /**
     * The id comes from the model's hashCode, so rows with equal hashes share an id.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public ReturnGiftCardVO getDataModel() {
        return model;
    }
}
