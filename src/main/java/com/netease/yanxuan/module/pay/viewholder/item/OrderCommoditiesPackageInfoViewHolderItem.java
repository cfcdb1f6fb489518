/*
 * Wraps an OrderInitPackageInfoVO as the entry of view type 103,
 * OCAViewItemType.ITEM_PACKAGE_TITLE, passing package details to that row.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;

public class OrderCommoditiesPackageInfoViewHolderItem implements ItemModel<OrderInitPackageInfoVO> {
    private OrderInitPackageInfoVO model;

    public OrderCommoditiesPackageInfoViewHolderItem(OrderInitPackageInfoVO orderInitPackageInfoVO) {
        this.model = orderInitPackageInfoVO;
    }

    @Override
    public int getViewType() {
        return 103;
    }

    /**
     * A null model yields id 0; otherwise the id is the package info's hashCode.
     */
    public int getId() {
        OrderInitPackageInfoVO orderInitPackageInfoVO = this.model;
        if (orderInitPackageInfoVO == null) {
            return 0;
        }
        return orderInitPackageInfoVO.hashCode();
    }

    @Override
    public OrderInitPackageInfoVO getDataModel() {
        return this.model;
    }
}
