/*
 * Carries a single string as a list item of view type 35, returned unchanged by getDataModel.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class GoodsListImgTitleViewHolderItem implements ItemModel<String> {

    public String mModel;

    public GoodsListImgTitleViewHolderItem(String model) {
        mModel = model;
    }

    /**
     * The id follows String.hashCode: "ab" gives 97*31+98 = 3105, equal strings share an id, and
     * null gives 0.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public String getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 35;
    }
}
