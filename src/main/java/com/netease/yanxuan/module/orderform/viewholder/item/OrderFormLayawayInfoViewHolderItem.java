/*
 * Wraps an OrderSimpleInfoVO as a list item with a constant view type, returning the model as
 * given.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class OrderFormLayawayInfoViewHolderItem implements ItemModel<OrderSimpleInfoVO> {
    OrderSimpleInfoVO mModel;

    public OrderFormLayawayInfoViewHolderItem(OrderSimpleInfoVO model) {
        mModel = model;
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }

    /**
     * The id is 0 for a null model, otherwise the model's hashCode.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483628;
    }
}
