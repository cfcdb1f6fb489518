/*
 * Wraps a ProtocolModel as the entry of view type 3, OCAViewItemType.CONTACT_VIEW.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.ProtocolModel;

public class OrderCommoditiesContactItem implements ItemModel<ProtocolModel> {
    ProtocolModel model;

    public OrderCommoditiesContactItem(ProtocolModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    /**
     * There is no null check, so a null model makes this throw NullPointerException.
     */
    public int getId() {
        return this.model.hashCode();
    }

    @Override
    public ProtocolModel getDataModel() {
        return this.model;
    }
}
