/*
 * Builds its own OrderEmptyModel from a type and a text, then exposes it as a list item with a
 * constant view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.model.OrderEmptyModel;

public class OrderEmptyLayoutViewHolderItem implements ItemModel<OrderEmptyModel> {
    private OrderEmptyModel mVo;

    /**
     * Creates a new model for each item, so two items never share one.
     */
    public OrderEmptyLayoutViewHolderItem(int type, String text) {
        mVo = new OrderEmptyModel(type, text);
    }

    @Override
    public OrderEmptyModel getDataModel() {
        return mVo;
    }

    public int getId() {
        return mVo == null ? 0 : mVo.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483612;
    }
}
