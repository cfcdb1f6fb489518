/*
 * Wraps one OrderListVO as a list item of view type 109 and hands it back as the data model.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.OrderListVO;

public class PayCommoditiesListItem implements ItemModel<OrderListVO> {

    private OrderListVO model;

    public PayCommoditiesListItem(OrderListVO model) {
        this.model = model;
    }


    @Override
    public int getViewType() {
        return 109;
    }

    @Override
    public OrderListVO getDataModel() {
        return model;
    }

    public int getId() {
        // A null model gives id 0 instead of throwing. Otherwise the id is the model's hashCode,
        // so models with equal hashes share an id.
        return model == null ? 0 : model.hashCode();
    }

}
