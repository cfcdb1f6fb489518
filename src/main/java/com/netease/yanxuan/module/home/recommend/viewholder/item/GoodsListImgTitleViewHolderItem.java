package com.netease.yanxuan.module.home.recommend.viewholder.item;

import lib.base.kit.item.AdapterItem;

public class GoodsListImgTitleViewHolderItem implements AdapterItem<String> {

    public String mModel;

    public GoodsListImgTitleViewHolderItem(String model) {
        mModel = model;
    }

    /**
     * Equal title strings produce the same id. A null title gives 0.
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
