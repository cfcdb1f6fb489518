/*
 * Wraps an OrderSimpleInfoVO and an index as the order-detail package entry that includes an
 * action area.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;

/**
 * 订单详情页面的含有职能区域的
 */
public class OrderFormPackageWithOperatorViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    public int index;

    public OrderFormPackageWithOperatorViewHolderItem(OrderSimpleInfoVO model, int index) {
        this.mModel = model;
        this.index = index;
    }

    @Override
    public int getViewType() {
        // Returns the same view type value as OrderFormPackageInfoViewHolderItem.
        return 2147483637;
    }

    public int getId() {
        // The id ignores index, and a null model makes this throw NullPointerException.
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
