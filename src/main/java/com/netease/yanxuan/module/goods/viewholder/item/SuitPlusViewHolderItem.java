/*
 * Data-free suit list row with view type 2; every instance reports a null model and id 0.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

public class SuitPlusViewHolderItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return 0;
    }
}
