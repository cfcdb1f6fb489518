/*
 * Wraps an OrderFormTrackModel as the main tracking row. Because ItemModel is used raw here,
 * getDataModel returns Object and callers must cast it back to OrderFormTrackModel.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.model.OrderFormTrackModel;

public class OrderFormTrackViewHolderItem implements ItemModel {

    /**
     * The field is package-private, so other classes in this package can read or replace the model
     * directly.
     */
    OrderFormTrackModel mModel;

    public OrderFormTrackViewHolderItem(OrderFormTrackModel model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_TYPE_ORDER_FORM_TRACK;
    }

    /**
     * getId reads mModel with no null check, so a null model makes this call throw
     * NullPointerException. Build the item only with a non-null model.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public Object getDataModel() {
        return mModel;
    }
}
