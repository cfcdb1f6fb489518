/*
 * Wraps an OrderPackageDetailVO as a list item with a constant view type and a hash-based id.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;

public class OrderDetailPackageAddressViewHolderItem implements ItemModel<OrderPackageDetailVO> {
    private OrderPackageDetailVO vo;

    public OrderDetailPackageAddressViewHolderItem(OrderPackageDetailVO vo) {
        this.vo = vo;
    }

    @Override
    public OrderPackageDetailVO getDataModel() {
        return vo;
    }

    /**
     * Calls hashCode on vo directly, so vo must be non-null when getId runs.
     */
    public int getId() {
        return vo.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483623;
    }
}
