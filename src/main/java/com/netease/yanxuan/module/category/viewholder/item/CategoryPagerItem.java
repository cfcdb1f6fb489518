/*
 * Wraps a CategoryPagerModel under fixed view type 6, and getId returns 0 for every instance.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryPagerModel;

public class CategoryPagerItem implements ItemModel<CategoryPagerModel> {

    public CategoryPagerItem(CategoryPagerModel model) {
        this.mModel = model;
    }

    private CategoryPagerModel mModel;

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public CategoryPagerModel getDataModel() {
        return mModel;
    }

    public int getId() {
        return 0;
    }
}
