/*
 * Row model for the marketing slot on the pay-complete screen, wrapping a PayCompleteMarketingVO;
 * its view type comes from PCAViewItemType rather than OCAViewItemType.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingVO;

import common.adapter.ItemModel;

/**
 * 支付成功 运营位
 */
public class OperationPositionItem implements ItemModel<PayCompleteMarketingVO> {
    public PayCompleteMarketingVO mModel;

    public OperationPositionItem(PayCompleteMarketingVO model) {
        this.mModel = model;
    }

    /**
     * A null model maps to id 0, so hashCode is never called on null.
     */
    public int getId() {
        return null == mModel ? 0 : mModel.hashCode();
    }

    @Override
    public PayCompleteMarketingVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return PCAViewItemType.PAY_COMPLETE_OPERATION_POS;
    }
}
