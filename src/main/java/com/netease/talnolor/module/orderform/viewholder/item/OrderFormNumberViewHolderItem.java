/*
 * Wraps an OrderSimpleInfoVO as the list item for the package number and package info, under a
 * fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;

/**
 * 包裹编号和包裹信息
 */
public class OrderFormNumberViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    public OrderSimpleInfoVO mModel;

    public OrderFormNumberViewHolderItem(OrderSimpleInfoVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483644;
    }

    public int getId() {
        // A null model makes this throw NullPointerException.
        return mModel.hashCode();
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }
}
