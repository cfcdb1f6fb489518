/*
 * Holds one string as the row's data, with view type 11. The id is the string's hash code, or 0
 * for a null string.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class LeftTagTitleViewHolderItem implements ItemModel<String> {
    private String mModel;

    public LeftTagTitleViewHolderItem(String model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public String getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 :mModel.hashCode();
    }
}
