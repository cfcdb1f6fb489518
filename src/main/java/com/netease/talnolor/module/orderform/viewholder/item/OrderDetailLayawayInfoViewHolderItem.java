/*
 * Wraps an OrderDetailInfoVO as the list item for the order's pre-sale information, under a fixed
 * view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import common.adapter.ItemModel;

/**
 * 订单详情的预售信息
 */

public class OrderDetailLayawayInfoViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    public OrderDetailInfoVO mModel;

    public OrderDetailLayawayInfoViewHolderItem(OrderDetailInfoVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483627;
    }

    public int getId() {
        // A null model gives id 0; otherwise the id is the model's hashCode.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }
}
