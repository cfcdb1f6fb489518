/*
 * Data-free row with view type 15. The model is null and the id is 0, so every instance reports
 * the same values.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class GoodsListFakeTitleViewHolderItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 15;
    }
}
