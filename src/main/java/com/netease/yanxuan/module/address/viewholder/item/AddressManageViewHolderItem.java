/*
 * Wraps an AddressEditForm as an adapter item of view type ITEM_ADDRESS. getId returns the form's
 * hashCode, so items over equal forms share an id and a null form fails there.
 */
package com.netease.yanxuan.module.address.viewholder.item;

import e.i.r.p.address.AddressEditForm;
import common.adapter.ItemModel;

public class AddressManageViewHolderItem implements ItemModel<AddressEditForm> {

    public AddressEditForm shipAddressVOWrap;

    public AddressManageViewHolderItem(AddressEditForm shipAddressVOWrap) {
        this.shipAddressVOWrap = shipAddressVOWrap;
    }

    public int getId() {
        return shipAddressVOWrap.hashCode();
    }

    public AddressEditForm getDataModel() {
        return shipAddressVOWrap;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_ADDRESS;
    }
}
