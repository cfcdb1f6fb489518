/*
 * Wraps a ComposedOrderModel as the entry of view type 2, OCAViewItemType.PRICE_VIEW.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;

public class OrderCommoditiesPriceItem implements ItemModel<ComposedOrderModel> {
    ComposedOrderModel model;

    public OrderCommoditiesPriceItem(ComposedOrderModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    /**
     * Requires a non-null model; the id follows ComposedOrderModel.hashCode.
     */
    public int getId() {
        return this.model.hashCode();
    }

    @Override
    public ComposedOrderModel getDataModel() {
        return this.model;
    }
}
