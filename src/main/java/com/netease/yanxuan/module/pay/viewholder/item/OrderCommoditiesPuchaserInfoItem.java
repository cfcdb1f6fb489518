/*
 * Wraps the shipping address as the entry of view type 0 (OCAViewItemType.PURCHASER_INFO_VIEW),
 * with a fixed flag for whether the address may be changed and a mutable oversea flag.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.address.ShipAddressVO;

public class OrderCommoditiesPuchaserInfoItem implements ItemModel<ShipAddressVO> {
    boolean addressChange;
    /**
     * Starts false and changes only through setHasOversea; neither constructor sets it.
     */
    boolean hasOversea;
    ShipAddressVO model;

    /**
     * Defaults addressChange to true, so canAddressChange reports true unless the two-argument
     * constructor says otherwise.
     */
    public OrderCommoditiesPuchaserInfoItem(ShipAddressVO addressModel) {
        this(addressModel, true);
    }

    public OrderCommoditiesPuchaserInfoItem(ShipAddressVO addressModel, boolean addressChange) {
        this.model = addressModel;
        this.addressChange = addressChange;
    }

    public boolean canAddressChange() {
        return this.addressChange;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * A null address gives id 0; otherwise the address's hashCode is used.
     */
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

    public boolean isHasOversea() {
        return this.hasOversea;
    }

    public void setHasOversea(boolean hasOversea) {
        this.hasOversea = hasOversea;
    }
}
