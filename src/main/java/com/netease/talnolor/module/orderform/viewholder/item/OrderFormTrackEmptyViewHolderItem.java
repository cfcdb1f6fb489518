/*
 * An empty-state row for the tracking list that carries no data, with a fixed id of 0.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

public class OrderFormTrackEmptyViewHolderItem implements ItemModel {

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_TYPE_ORDER_FORM_TRACK_EMPTY;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
