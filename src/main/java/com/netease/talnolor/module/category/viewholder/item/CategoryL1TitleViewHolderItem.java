/*
 * Wraps a CategoryL1TitleModel as a title row item, with an id taken from the model.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryL1TitleModel;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 一级品类标题的数据项
 */
public class CategoryL1TitleViewHolderItem implements ItemModel<CategoryL1TitleModel> {
    public CategoryL1TitleModel mModel;

    public CategoryL1TitleViewHolderItem(CategoryL1TitleModel model) {
        mModel = model;
    }

     public int getId() {
        // A null model gives id 0; otherwise the id follows the model's hashCode.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L1_TITLE;
    }

    @Override
    public CategoryL1TitleModel getDataModel() {
        return mModel;
    }
}
