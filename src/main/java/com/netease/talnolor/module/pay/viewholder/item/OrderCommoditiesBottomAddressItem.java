/*
 * Row model for the address strip held at the bottom of the order page, typed
 * ITEM_BOTTOM_STICKY_ADDRESS and holding a ShipAddressVO.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.address.ShipAddressVO;

import common.adapter.ItemModel;

/**
 * Raw ItemModel, so through the interface getDataModel is seen as returning Object.
 */
public class OrderCommoditiesBottomAddressItem implements ItemModel {
    public ShipAddressVO model;

    public OrderCommoditiesBottomAddressItem(ShipAddressVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_BOTTOM_STICKY_ADDRESS;
    }

    /**
     * Id is 0 when no address is set, otherwise the address's hashCode.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    /**
     * Code that holds this class directly gets a ShipAddressVO without a cast.
     */
    @Override
    public ShipAddressVO getDataModel() {
        return model;
    }
}
