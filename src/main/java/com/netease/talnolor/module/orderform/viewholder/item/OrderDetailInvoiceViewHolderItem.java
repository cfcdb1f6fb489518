/*
 * Wraps an OrderDetailInfoVO as the list item for invoice details, either the invoice title or a
 * store name, with a fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import common.adapter.ItemModel;

/**
 * 显示订单发票信息详情，包括 发票头 或 门店名称
 */

public class OrderDetailInvoiceViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    public OrderDetailInfoVO mModel;

    public OrderDetailInvoiceViewHolderItem(OrderDetailInfoVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483629;
    }

    public int getId() {
        // Returns 0 for a null model, otherwise its hashCode.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }
}
