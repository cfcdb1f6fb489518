/*
 * List row model of view type 3 that carries no data: its id is always 0 and its data model is
 * null.
 */
package com.netease.yanxuan.module.goods.gradient.viewholder.item;

import common.adapter.ItemModel;

public class GradientPriceSplitViewHolderItem implements ItemModel {

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
