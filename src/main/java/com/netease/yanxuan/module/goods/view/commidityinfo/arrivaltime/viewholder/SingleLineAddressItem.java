/*
 * Wraps one AddressEditState as a list item model whose view type is the constant 1 and whose data
 * model is that same state.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.viewholder;

import app.http.address.AddressEditState;

import common.adapter.ItemModel;

/**
 * 单行地址item
 */
public class SingleLineAddressItem implements ItemModel<AddressEditState> {
    public static final int TYPE = 1;
    private AddressEditState model;

    public SingleLineAddressItem(AddressEditState address) {
        model = address;
    }

    @Override
    public int getViewType() {
        return TYPE;
    }

    @Override
    public AddressEditState getDataModel() {
        return model;
    }

    /**
     * The id is the identity-based hashCode inherited from Object, so two wrappers of the same
     * address usually get different ids.
     */
    public int getId() {
        return hashCode();
    }
}
