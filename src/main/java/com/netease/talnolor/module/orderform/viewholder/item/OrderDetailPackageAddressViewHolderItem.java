/*
 * Wraps an OrderPackageDetailVO as the list item that shows a package's consignee, phone, region
 * and address, under a fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;

import common.adapter.ItemModel;

/**
 * 包裹中显示订单收货人信息，包括收货人、手机号、所在地区、详细地址信息
 */
public class OrderDetailPackageAddressViewHolderItem implements ItemModel<OrderPackageDetailVO> {

    public OrderPackageDetailVO vo;

    public OrderDetailPackageAddressViewHolderItem(OrderPackageDetailVO orderPackageDetailVO) {
        this.vo = orderPackageDetailVO;
    }

    @Override
    public int getViewType() {
        return 2147483623;
    }

    public int getId() {
        // There is no null check here: vo must be set or this throws NullPointerException.
        return vo.hashCode();
    }

    @Override
    public OrderPackageDetailVO getDataModel() {
        return vo;
    }

}
