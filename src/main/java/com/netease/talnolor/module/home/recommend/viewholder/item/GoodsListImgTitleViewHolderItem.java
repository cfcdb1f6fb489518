/*
 * Row that holds a single string as its data model, with view type 35. Its id is the string's hash
 * code, or 0 when the string is null.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class GoodsListImgTitleViewHolderItem implements ItemModel<String> {
    private String mModel;

    public GoodsListImgTitleViewHolderItem(String model) {
        this.mModel = model;
    }

    @Override
    public String getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 35;
    }
}
