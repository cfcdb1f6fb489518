/*
 * Carries a CategoryDailySaleModel, set once in a final field, under fixed view type 9, and every
 * instance reports id 0.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryDailySaleModel;

public class CategoryDailySaleItem implements ItemModel<CategoryDailySaleModel>{

    private final CategoryDailySaleModel mModel;

    public CategoryDailySaleItem(CategoryDailySaleModel model) {
        mModel = model;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public CategoryDailySaleModel getDataModel() {
        return mModel;
    }
}
