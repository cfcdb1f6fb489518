/*
 * Wraps an OrderDetailInfoVO as a list item, returns it unchanged, and gives it a hash-based id
 * and a constant view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

/**
 * 订单详情,提货卡信息
 */
public class OrderDetailExtractCardsViewHolderItem implements ItemModel<OrderDetailInfoVO> {
    /**
     * Package-private field that other classes in this package can reach directly.
     */
    OrderDetailInfoVO mModel;

    public OrderDetailExtractCardsViewHolderItem(OrderDetailInfoVO model) {
        mModel = model;
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    /**
     * Returns 0 for a null model.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483635;
    }
}
