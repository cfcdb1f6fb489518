/*
 * Row model for the pay result card, typed from PCAViewItemType.PAY_INFO and holding a
 * PayInfoModel.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.yanxuan.module.pay.model.PayInfoModel;

import common.adapter.ItemModel;

/**
 * 支付结果卡片
 */
public class PayInfoItem implements ItemModel<PayInfoModel> {

    public PayInfoModel mModel;

    public PayInfoItem(PayInfoModel model) {
        this.mModel = model;
    }

    /**
     * Calls hashCode on the model directly, so it must be non-null.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public PayInfoModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return PCAViewItemType.PAY_INFO;
    }
}
