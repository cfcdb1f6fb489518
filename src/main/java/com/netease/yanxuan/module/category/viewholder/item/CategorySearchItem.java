/*
 * Wraps a CategorySearchModel under fixed view type 8, with id 0 for every instance.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategorySearchModel;

public class CategorySearchItem implements ItemModel<CategorySearchModel>{

    private CategorySearchModel mModel;

    public CategorySearchItem(CategorySearchModel model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    @Override
    public CategorySearchModel getDataModel() {
        return mModel;
    }

    public int getId() {
        return 0;
    }
}
