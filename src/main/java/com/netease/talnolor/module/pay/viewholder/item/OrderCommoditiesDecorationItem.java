/*
 * Data-free row of type DECORATION; it returns a null data model and id 0, so every such row
 * shares one id.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class OrderCommoditiesDecorationItem implements ItemModel {

    @Override
    public int getViewType() {
        return OCAViewItemType.DECORATION;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
