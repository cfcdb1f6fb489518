/*
 * Wraps one pickup coupon ticket as a list item of view type 114.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.TicketDetailVO;

import common.adapter.ItemModel;

public class PickupCouponItem implements ItemModel<TicketDetailVO> {
    public TicketDetailVO model;

    public PickupCouponItem(TicketDetailVO model) {
        this.model = model;
    }

    @Override
    public TicketDetailVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 114;
    }

    public int getId() {
        // A null ticket is allowed here and yields id 0 instead of throwing.
        return model == null ? 0 : model.hashCode();
    }
}
