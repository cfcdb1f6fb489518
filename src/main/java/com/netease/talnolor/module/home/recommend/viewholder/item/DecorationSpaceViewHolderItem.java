/*
 * Placeholder row with view type 18 that carries no data: the model is null and the id is always
 * 0, so every instance reports the same values.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

/**
 * 5级标签　内部分隔线
 */
public class DecorationSpaceViewHolderItem implements ItemModel {

    @Override
    public int getViewType() {
        return 18;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
