/*
 * Wraps an OrderSimpleInfoVO as a list item, with a fixed view type and an id from the model's
 * hashCode.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class OrderFormNumberViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    private OrderSimpleInfoVO mModel;


    public OrderFormNumberViewHolderItem(OrderSimpleInfoVO orderSimpleInfoVO) {
        mModel = orderSimpleInfoVO;
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }

    /**
     * Needs a non-null model, because hashCode is called without a check.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483644;
    }
}
