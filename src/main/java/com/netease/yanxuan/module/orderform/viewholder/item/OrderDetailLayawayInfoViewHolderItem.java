/*
 * Wraps an OrderDetailInfoVO as one list item: the model is returned as given, the view type is
 * constant, and the id follows the model's hash.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

public class OrderDetailLayawayInfoViewHolderItem implements ItemModel<OrderDetailInfoVO> {
    private OrderDetailInfoVO mModel;

    public OrderDetailLayawayInfoViewHolderItem(OrderDetailInfoVO model) {
        mModel = model;
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    /**
     * A null model maps to id 0.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483627;
    }
}
