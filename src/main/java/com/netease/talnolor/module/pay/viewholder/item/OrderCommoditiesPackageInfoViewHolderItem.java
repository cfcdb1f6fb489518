/*
 * Row model for a package title row, typed ITEM_PACKAGE_TITLE and carrying an
 * OrderInitPackageInfoVO as its data model.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;

import common.adapter.ItemModel;

/**
 * title
 */
public class OrderCommoditiesPackageInfoViewHolderItem implements ItemModel<OrderInitPackageInfoVO> {
    public OrderInitPackageInfoVO model;

    public OrderCommoditiesPackageInfoViewHolderItem(OrderInitPackageInfoVO response) {
        model = response;
    }

    /**
     * Falls back to 0 when the package info is null, so several empty title rows would share that
     * id.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public OrderInitPackageInfoVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_PACKAGE_TITLE;
    }
}
