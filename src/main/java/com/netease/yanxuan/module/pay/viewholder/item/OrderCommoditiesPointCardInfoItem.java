/*
 * Wraps an OrderPointCardVO as the entry of view type 9, OCAViewItemType.ITEM_POINTCARD.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.OrderPointCardVO;

public class OrderCommoditiesPointCardInfoItem implements ItemModel<OrderPointCardVO> {
    private OrderPointCardVO mModel;

    public OrderCommoditiesPointCardInfoItem(OrderPointCardVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    /**
     * There is no null guard, so mModel must be set or this throws NullPointerException.
     */
    public int getId() {
        return this.mModel.hashCode();
    }

    @Override
    public OrderPointCardVO getDataModel() {
        return this.mModel;
    }
}
