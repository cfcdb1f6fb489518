/*
 * Holds a final CategorySeriesModel as a list item with id 0.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategorySeriesModel;

import common.adapter.ItemModel;

public class CategorySeriesItem implements ItemModel<CategorySeriesModel> {
    public final CategorySeriesModel mModel;

    public CategorySeriesItem(CategorySeriesModel model) {
        mModel = model;
    }

     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // A bare literal, not drawn from ViewItemType, so renumbering view types will not reach
        // it.
        return 11;
    }

    @Override
    public CategorySeriesModel getDataModel() {
        return mModel;
    }
}
