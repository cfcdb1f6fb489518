/*
 * Placeholder row with view type 12 that carries no data: the model is null and the id is always
 * 0, so every instance reports the same values.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

/**
 * 5级标签　外部分隔线
 */
public class DecorationViewHolderItem implements ItemModel {

    @Override
    public int getViewType() {
        return 12;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
