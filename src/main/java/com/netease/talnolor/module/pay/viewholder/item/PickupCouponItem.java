/*
 * Wraps one TicketDetailVO as a list item of view type 114.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.TicketDetailVO;

public class PickupCouponItem implements ItemModel<TicketDetailVO> {

    private TicketDetailVO model;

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
        // A null model gives 0. Otherwise the id follows TicketDetailVO.hashCode, so items whose
        // tickets hash alike share an id.
        return model == null ? 0 : model.hashCode();
    }

}
