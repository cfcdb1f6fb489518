/*
 * Presents an OrderDetailInfoVO as a list item, handing it back unchanged with a constant view
 * type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

public class OrderDetailInvoiceViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    private OrderDetailInfoVO mModel;

    public OrderDetailInvoiceViewHolderItem(OrderDetailInfoVO model) {
        mModel = model;
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    /**
     * Returns 0 for a null model, otherwise the model's hashCode, so equal models give equal ids.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483629;
    }
}
