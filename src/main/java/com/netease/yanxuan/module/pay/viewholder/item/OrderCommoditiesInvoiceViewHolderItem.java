/*
 * List item model for the invoice-information entry of an order, wrapping a ComposedOrderModel
 * under view type 8.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;

/**
 * 该item为展示使用发票信息等的分类条目
 * order commodities item
 */
public class OrderCommoditiesInvoiceViewHolderItem implements ItemModel<ComposedOrderModel> {

    ComposedOrderModel model;

    public OrderCommoditiesInvoiceViewHolderItem(ComposedOrderModel model) {
        this.model = model;
    }

    public int getId() {
        // The model must be non-null here, because hashCode is called on it without a check.
        return model.hashCode();
    }

    @Override
    public ComposedOrderModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
