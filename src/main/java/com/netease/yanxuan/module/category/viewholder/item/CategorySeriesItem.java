/*
 * Carries a final CategorySeriesModel under fixed view type 11, and every instance reports id 0.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategorySeriesModel;

public class CategorySeriesItem implements ItemModel<CategorySeriesModel> {

    private final CategorySeriesModel mModel;

    public CategorySeriesItem(CategorySeriesModel model) {
        mModel = model;

    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public CategorySeriesModel getDataModel() {
        return mModel;
    }
}
