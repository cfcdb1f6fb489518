/*
 * Wraps an OrderPackageDetailVO as one list item, returning it unchanged with a constant view type
 * and an id from its hashCode.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;

public class OrderDetailPackageStatusViewHolderItem implements ItemModel<OrderPackageDetailVO> {

    private OrderPackageDetailVO mModel;

    public OrderDetailPackageStatusViewHolderItem(OrderPackageDetailVO orderDetailInfoVO) {
        mModel = orderDetailInfoVO;
    }

    @Override
    public OrderPackageDetailVO getDataModel() {
        return mModel;
    }

    /**
     * Requires a non-null model; the id is whatever hashCode the package object reports.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483642;
    }
}
