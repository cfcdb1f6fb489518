/*
 * Wraps an OrderDetailInfoVO together with an int position as one entry inside the pre-sale area,
 * with a fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import common.adapter.ItemModel;

/**
 * 订单详情预售区域中的数据
 */

public class OrderDetailLayawaySubItemViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    public OrderDetailInfoVO mModel;
    public int mIndex;

    public OrderDetailLayawaySubItemViewHolderItem(OrderDetailInfoVO model, int pos) {
        this.mModel = model;
        this.mIndex = pos;
    }

    @Override
    public int getViewType() {
        return 2147483626;
    }

    public int getId() {
        // The id ignores mIndex, so entries built from the same model share one id whatever their
        // position.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    public int getIndex() {
        return mIndex;
    }
}
