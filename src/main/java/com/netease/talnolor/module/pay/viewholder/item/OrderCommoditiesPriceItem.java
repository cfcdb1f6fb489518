/*
 * Row model for the price summary section, typed PRICE_VIEW and backed by the whole
 * ComposedOrderModel rather than a single price field.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;

import common.adapter.ItemModel;

/**
 * 商品价格
 */
public class OrderCommoditiesPriceItem implements ItemModel<ComposedOrderModel> {
    public ComposedOrderModel model;

    public OrderCommoditiesPriceItem(ComposedOrderModel response) {
        model = response;
    }

    /**
     * Expects a non-null model; the id is its hashCode.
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
        return OCAViewItemType.PRICE_VIEW;
    }
}
