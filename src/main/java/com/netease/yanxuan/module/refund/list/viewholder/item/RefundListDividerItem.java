/*
 * Divider row for the refund list adapter, with view type 27 and an id taken from the identity
 * hash of its own placeholder object.
 */
package com.netease.yanxuan.module.refund.list.viewholder.item;

import common.adapter.ItemModel;

public class RefundListDividerItem implements ItemModel {

    private Object model;

    public RefundListDividerItem() {
        model = new Object();
    }

    @Override
    public Object getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 27;
    }

    public int getId() {
        return model.hashCode();
    }
}
