/*
 * A list item of view type 115 that holds no data. getDataModel returns null, and every instance
 * reports the same id, 0.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

/**
 * 订单支付页底部自提优惠券不可用&超出可用张数的未展开缩进标识
 */
public class PickupCouponInvalidDividerItem implements ItemModel {
    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 115;
    }
}
