/*
 * A push-guidance row that carries no data, with a fixed id of 0.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

public class PushGuidanceViewHolderItem implements ItemModel {

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_TYPE_ORDER_FORM_PUSH_GUIDANCE;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
