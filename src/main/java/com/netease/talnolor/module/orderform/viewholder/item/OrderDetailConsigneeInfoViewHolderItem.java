/*
 * Wraps an OrderDetailInfoVO as the list item for consignee, insurance status and logistics text,
 * under a fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import common.adapter.ItemModel;

/**
 * 购买订单中的收件人信息详情，显示收件人信息，投保状态以及物流跟踪的描述信息
 */
public class OrderDetailConsigneeInfoViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    public OrderDetailInfoVO mModel;

    public OrderDetailConsigneeInfoViewHolderItem(OrderDetailInfoVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483638;
    }

    public int getId() {
        // Unlike the null-checked items, this calls hashCode directly, so the model must not be
        // null or a NullPointerException is thrown.
        return mModel.hashCode();
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }
}
