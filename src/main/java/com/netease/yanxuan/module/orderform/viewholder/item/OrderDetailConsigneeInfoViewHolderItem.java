/*
 * Wraps an OrderDetailInfoVO as a list item with a constant view type and an id from the model's
 * hashCode.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

public class OrderDetailConsigneeInfoViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    private OrderDetailInfoVO mModel;

    public OrderDetailConsigneeInfoViewHolderItem(OrderDetailInfoVO mModel) {
        this.mModel = mModel;
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    /**
     * Unlike the null-guarded items, this one needs a non-null model.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483638;
    }
}
