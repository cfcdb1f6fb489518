/*
 * Row model for the invoice section, typed ITEM_INVOICE and backed by a ComposedOrderModel, the
 * same model type the price row uses.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;

import common.adapter.ItemModel;

/**
 * 发票
 */
public class OrderCommoditiesInvoiceViewHolderItem implements ItemModel<ComposedOrderModel> {
    public ComposedOrderModel model;

    public OrderCommoditiesInvoiceViewHolderItem(ComposedOrderModel response) {
        model = response;
    }

    /**
     * Id is the model's hashCode, so the model must be non-null.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public ComposedOrderModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_INVOICE;
    }
}
