/*
 * Wraps a ShipAddressVO as the entry of view type 104, matching
 * OCAViewItemType.ITEM_BOTTOM_STICKY_ADDRESS.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.address.ShipAddressVO;

/**
 * Implements raw ItemModel, yet getDataModel narrows its return to ShipAddressVO, so callers
 * holding this class get the typed address without a cast.
 */
public class OrderCommoditiesBottomAddressItem implements ItemModel {
    private ShipAddressVO model;

    public OrderCommoditiesBottomAddressItem(ShipAddressVO responseVO) {
        this.model = responseVO;
    }

    @Override
    public int getViewType() {
        return 104;
    }

    public int getId() {
        ShipAddressVO shipAddressVO = this.model;
        if (shipAddressVO == null) {
            return 0;
        }
        return shipAddressVO.hashCode();
    }

    @Override
    public ShipAddressVO getDataModel() {
        return this.model;
    }
}
