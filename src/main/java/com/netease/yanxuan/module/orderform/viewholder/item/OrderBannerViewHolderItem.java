/*
 * Holds an OrderListBannerModel as a list item and exposes it through getDataModel, with a
 * hash-based id and a fixed view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.model.OrderListBannerModel;

public class OrderBannerViewHolderItem implements ItemModel<OrderListBannerModel> {
    /**
     * Package-private, so classes in this package can read or replace the model directly.
     */
    OrderListBannerModel mModel;

    public OrderBannerViewHolderItem(OrderListBannerModel model) {
        mModel = model;
    }

    @Override
    public OrderListBannerModel getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483625;
    }
}
