/*
 * Divider item whose data is a color int, boxed to Integer by getDataModel, with view type 5 and
 * id 0.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

public class CategoryDividerItem implements ItemModel<Integer>{

    private int mColor;

    public CategoryDividerItem(int color) {
        this.mColor = color;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public Integer getDataModel() {
        return mColor;
    }

    public int getId() {
        return 0;
    }
}
