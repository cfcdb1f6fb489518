/*
 * Wraps a PayCompleteMarketingVO as a list entry of view type 20, a value not declared in
 * OCAViewItemType.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingVO;

public class OperationPositionItem implements ItemModel<PayCompleteMarketingVO> {
    private PayCompleteMarketingVO mModel;

    public OperationPositionItem(PayCompleteMarketingVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 20;
    }

    /**
     * Tolerates a null model: a missing model gives id 0, otherwise the model's hashCode is used.
     */
    public int getId() {
        PayCompleteMarketingVO payCompleteMarketingVO = this.mModel;
        if (payCompleteMarketingVO == null) {
            return 0;
        }
        return payCompleteMarketingVO.hashCode();
    }

    @Override
    public PayCompleteMarketingVO getDataModel() {
        return this.mModel;
    }
}
