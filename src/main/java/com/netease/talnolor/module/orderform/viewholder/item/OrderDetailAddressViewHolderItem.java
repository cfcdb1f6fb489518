/*
 * Wraps an OrderDetailInfoVO as the list item for the consignee address block, gives it a fixed
 * view type and returns the same object from getDataModel.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import common.adapter.ItemModel;

/**
 * 显示订单收货人信息，包括收货人、手机号、所在地区、详细地址信息
 */
public class OrderDetailAddressViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    public OrderDetailInfoVO mModel;

    public OrderDetailAddressViewHolderItem(OrderDetailInfoVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483630;
    }

    public int getId() {
        // A missing model maps to id 0 instead of throwing.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }
}
