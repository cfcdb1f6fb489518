/*
 * Stores a color int as an item whose model is that color, boxed to Integer by getDataModel.
 */
package com.netease.talnolor.module.category.viewholder.item;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 品类页分割线的数据项，数据为分割线颜色
 */
public class CategoryDividerItem implements ItemModel<Integer> {
    public int mColor;

    public CategoryDividerItem(int color) {
        this.mColor = color;
    }

     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // Uses the same constant as CategoryL1ListViewHolderItem, so the two items report one view
        // type.
        return ViewItemType.ITEM_CATEGORY_L1_LIST;
    }

    @Override
    public Integer getDataModel() {
        return mColor;
    }
}
