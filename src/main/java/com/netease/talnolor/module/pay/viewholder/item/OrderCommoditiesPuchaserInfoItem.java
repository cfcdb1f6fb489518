/*
 * Row model for the receiver info section, typed PURCHASER_INFO_VIEW, holding a ShipAddressVO plus
 * a hasOversea flag.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.address.ShipAddressVO;

import common.adapter.ItemModel;

/**
 * 收货人信息
 */
public class OrderCommoditiesPuchaserInfoItem implements ItemModel<ShipAddressVO> {
    public ShipAddressVO model;
    /**
     * Starts false; only setHasOversea changes it after construction.
     */
    public boolean hasOversea;


    public OrderCommoditiesPuchaserInfoItem(ShipAddressVO response) {
        model = response;
    }

    /**
     * Unlike the bottom address row, there is no null fallback, so the address must be non-null.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public ShipAddressVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.PURCHASER_INFO_VIEW;
    }

    public boolean isHasOversea() {
        return hasOversea;
    }

    public void setHasOversea(boolean hasOversea) {
        this.hasOversea = hasOversea;
    }

}
