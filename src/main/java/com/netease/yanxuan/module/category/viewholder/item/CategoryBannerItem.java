/*
 * List item carrying a CategoryBannerModel under fixed view type 1. getId is 0 for every instance,
 * so ids never tell two banner items apart.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryBannerModel;

public class CategoryBannerItem implements ItemModel<CategoryBannerModel> {

    private CategoryBannerModel mModel;

    public CategoryBannerItem(CategoryBannerModel model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public CategoryBannerModel getDataModel() {
        return mModel;
    }

    public int getId() {
        return 0;
    }
}
