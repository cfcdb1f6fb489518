/*
 * Wraps an OrderDetailInfoVO as the list item that shows pickup card details for virtual goods,
 * under a fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import common.adapter.ItemModel;

/**
 * 虚拟商品的自提卡信息
 */

public class OrderDetailExtractCardsViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    public OrderDetailInfoVO mModel;

    public OrderDetailExtractCardsViewHolderItem(OrderDetailInfoVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483635;
    }

    public int getId() {
        // The id is 0 for a null model, otherwise the model's hashCode.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }
}
