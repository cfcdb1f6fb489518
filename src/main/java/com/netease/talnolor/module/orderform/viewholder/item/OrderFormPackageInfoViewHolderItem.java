/*
 * Wraps an OrderSimpleInfoVO with its index as the package area of an order detail, under a fixed
 * view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;

/**
 * 订单详情下的包裹区域
 */
public class OrderFormPackageInfoViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    public int index;

    public OrderFormPackageInfoViewHolderItem(OrderSimpleInfoVO model, int index) {
        this.mModel = model;
        this.index = index;
    }

    @Override
    public int getViewType() {
        return 2147483637;
    }

    public int getId() {
        // The id depends only on the model, not on index; a null model throws
        // NullPointerException.
        return mModel.hashCode();
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }

    public OrderSimpleInfoVO mModel;

    public int getIndex() {
        return index;
    }
}
