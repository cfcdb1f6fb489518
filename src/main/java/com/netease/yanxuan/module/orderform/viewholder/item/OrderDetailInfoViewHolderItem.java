/*
 * Wraps an OrderDetailInfoVO as a list item whose view type is a fixed constant and whose id is
 * the model's hashCode.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

public class OrderDetailInfoViewHolderItem implements ItemModel<OrderDetailInfoVO> {
    private OrderDetailInfoVO mModel;

    public OrderDetailInfoViewHolderItem(OrderDetailInfoVO orderDetailInfoVO) {
        mModel = orderDetailInfoVO;
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    /**
     * There is no null guard, so the model passed to the constructor must be non-null.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483641;
    }
}
