/*
 * Wraps a CategoryL1TitleModel as an ITEM_CATEGORY_L1_TITLE item.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryL1TitleModel;

public class CategoryL1TitleViewHolderItem implements ItemModel<CategoryL1TitleModel> {

    public CategoryL1TitleViewHolderItem(CategoryL1TitleModel categoryL1TitleModel) {
        this.mModel = categoryL1TitleModel;
    }

    private CategoryL1TitleModel mModel;

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L1_TITLE;
    }

    @Override
    public CategoryL1TitleModel getDataModel() {
        return mModel;
    }

    /**
     * A null model gives id 0; otherwise the id is the model's hash code.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }
}
