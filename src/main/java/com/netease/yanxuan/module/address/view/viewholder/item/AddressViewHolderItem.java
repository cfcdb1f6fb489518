/*
 * Wraps an AddressVO as an adapter item of type ITEM_TYPE_ADDRESS. getId uses the wrapped object's
 * hashCode, so a null address fails there.
 */
package com.netease.yanxuan.module.address.view.viewholder.item;

import common.adapter.ItemModel;

public class AddressViewHolderItem implements ItemModel<AddressVO> {
    public AddressVO address;

    public AddressViewHolderItem(AddressVO address) {
        this.address = address;
    }

    public int getId() {
        return address.hashCode();
    }

    public AddressVO getDataModel() {
        return address;
    }

    public int getViewType() {
        return AddressItemType.ITEM_TYPE_ADDRESS;
    }
}
