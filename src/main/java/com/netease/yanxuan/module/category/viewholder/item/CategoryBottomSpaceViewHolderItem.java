package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

/**
 * Item carrying a string as its data model, with fixed view type 8 and id 0.
 */
public class CategoryBottomSpaceViewHolderItem implements ItemModel<String> {

    private final String str;

    public CategoryBottomSpaceViewHolderItem(String str) {
        this.str = str;

    }

    @Override
    public int getViewType() {
        return 8;
    }

    @Override
    public String getDataModel() {
        return str;
    }

    public int getId() {
        return 0;
    }
}
