/*
 * Data-less entry of view type 6 (OCAViewItemType.DECORATION); it carries no model, and every
 * instance has id 0.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class OrderCommoditiesDecorationItem implements ItemModel {
    @Override
    public int getViewType() {
        return 6;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
