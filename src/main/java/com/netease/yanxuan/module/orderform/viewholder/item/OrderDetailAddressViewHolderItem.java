/*
 * Wraps an OrderDetailInfoVO as a list item under its own constant view type, with an id taken
 * from the model's hash.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

public class OrderDetailAddressViewHolderItem implements ItemModel<OrderDetailInfoVO> {
    OrderDetailInfoVO mModel;

    public OrderDetailAddressViewHolderItem(OrderDetailInfoVO model) {
        mModel = model;
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    public int getId() {
        // A null model yields 0 rather than throwing.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483630;
    }
}
