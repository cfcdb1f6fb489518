/*
 * Wraps an OrderListBannerModel as a list item with a fixed view type and exposes the banner data
 * through getDataModel.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.yanxuan.module.orderform.model.OrderListBannerModel;

import common.adapter.ItemModel;

/**
 * banner信息
 */

public class OrderBannerViewHolderItem implements ItemModel<OrderListBannerModel> {

    public OrderListBannerModel mModel;

    public OrderBannerViewHolderItem(OrderListBannerModel model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483625;
    }

    public int getId() {
        // A null model yields id 0, otherwise the model's hashCode, so items that wrap the same
        // model object share an id.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OrderListBannerModel getDataModel() {
        return mModel;
    }
}
