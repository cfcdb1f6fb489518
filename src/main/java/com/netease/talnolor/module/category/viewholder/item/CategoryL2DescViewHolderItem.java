/*
 * Carries one CategoryL2VO for a description row, with an id derived from that object.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.httptask.category.CategoryL2VO;

import common.adapter.ItemModel;

/**
 * ViewItemType is not imported here, so the same-package interface supplies ITEM_CATEGORY_L2_DESC,
 * which is 6.
 */
public class CategoryL2DescViewHolderItem implements ItemModel<CategoryL2VO> {
    public CategoryL2VO data;

    public CategoryL2DescViewHolderItem(CategoryL2VO data) {
        this.data = data;
    }

     public int getId() {
        // Null data maps to id 0.
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L2_DESC;
    }

    @Override
    public CategoryL2VO getDataModel() {
        return data;
    }

}
