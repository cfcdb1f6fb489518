/*
 * Wraps an OrderSimpleInfoVO as the list item for pre-sale information, with a fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;

/**
 * 预售信息
 */

public class OrderFormLayawayInfoViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    public OrderSimpleInfoVO mModel;

    public OrderFormLayawayInfoViewHolderItem(OrderSimpleInfoVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483628;
    }

    public int getId() {
        // A null model maps to id 0, otherwise its hashCode.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }
}
