/*
 * Wraps an OrderDetailInfoVO plus an int index, so several items can share one model while each
 * keeps its own index.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

public class OrderDetailLayawaySubItemViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    private OrderDetailInfoVO mModel;
    private int mIndex;

    public OrderDetailLayawaySubItemViewHolderItem(OrderDetailInfoVO model, int index) {
        mModel = model;
        mIndex = index;
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    /**
     * The id depends only on the model, so items built from the same model with different indexes
     * get the same id.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483626;
    }

    public int getIndex() {
        return mIndex;
    }
}
