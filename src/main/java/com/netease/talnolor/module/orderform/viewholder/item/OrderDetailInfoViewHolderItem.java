/*
 * Wraps an OrderDetailInfoVO as the price-information list item, with a fixed view type, and
 * returns the same object as its data model.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import common.adapter.ItemModel;

/**
 * 价格信息的ViewHolder
 */

public class OrderDetailInfoViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    public OrderDetailInfoVO mModel;

    public OrderDetailInfoViewHolderItem(OrderDetailInfoVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483641;
    }

    public int getId() {
        // Requires a non-null model; a null one throws NullPointerException.
        return mModel.hashCode();
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }
}
