/*
 * Carries a CategoryDailySaleModel for a row. The model is fixed at construction because the field
 * is final.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryDailySaleModel;

import common.adapter.ItemModel;

/**
 * 每日特卖的数据项
 */
public class CategoryDailySaleItem implements ItemModel<CategoryDailySaleModel> {
    public final CategoryDailySaleModel mModel;

    public CategoryDailySaleItem(CategoryDailySaleModel model) {
        this.mModel = model;
    }

     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // This is a bare literal rather than a named constant, so any renumbering of view types
        // has to be made here by hand.
        return 9;
    }

    @Override
    public CategoryDailySaleModel getDataModel() {
        return mModel;
    }

}
