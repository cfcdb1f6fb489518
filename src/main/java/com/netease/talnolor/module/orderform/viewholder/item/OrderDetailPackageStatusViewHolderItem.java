/*
 * Wraps an OrderPackageDetailVO as the list item for a package's status area, with a fixed view
 * type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;

import common.adapter.ItemModel;

/**
 * 包裹状态区域
 */

public class OrderDetailPackageStatusViewHolderItem implements ItemModel<OrderPackageDetailVO> {

    public OrderPackageDetailVO mModel;

    public OrderDetailPackageStatusViewHolderItem(OrderPackageDetailVO infoVO) {
        this.mModel = infoVO;
    }

    @Override
    public int getViewType() {
        return 2147483642;
    }

    public int getId() {
        // Throws NullPointerException if the model is null.
        return mModel.hashCode();
    }

    @Override
    public OrderPackageDetailVO getDataModel() {
        return mModel;
    }
}
