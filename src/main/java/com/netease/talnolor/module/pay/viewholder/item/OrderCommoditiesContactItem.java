/*
 * Row model for the contact info section, typed CONTACT_VIEW and holding a ProtocolModel.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.ProtocolModel;

import common.adapter.ItemModel;

/**
 * 联系信息
 */
public class OrderCommoditiesContactItem implements ItemModel<ProtocolModel> {

    public ProtocolModel model;

    public OrderCommoditiesContactItem(ProtocolModel response) {
        model = response;
    }

    /**
     * hashCode is called on the model without a null check, so construct it with a non-null
     * ProtocolModel.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public ProtocolModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.CONTACT_VIEW;
    }

}
