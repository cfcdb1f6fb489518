/*
 * Row model for the points card section, typed ITEM_POINTCARD and holding an OrderPointCardVO.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.OrderPointCardVO;

import common.adapter.ItemModel;

/**
 * 积分卡
 */
public class OrderCommoditiesPointCardInfoItem implements ItemModel<OrderPointCardVO> {
    public OrderPointCardVO mModel;

    public OrderCommoditiesPointCardInfoItem(OrderPointCardVO model) {
        mModel = model;
    }

    /**
     * No null check here, so the model must be set before getId is called.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public OrderPointCardVO getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_POINTCARD;
    }
}
