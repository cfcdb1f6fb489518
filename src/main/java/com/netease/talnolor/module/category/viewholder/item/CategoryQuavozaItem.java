/*
 * Holds a final CategoryQuavozaModel and returns it unchanged as the item's model, with id 0.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryQuavozaModel;

import common.adapter.ItemModel;

/**
 * 品类页金刚区的数据项
 */
public class CategoryQuavozaItem implements ItemModel<CategoryQuavozaModel> {
    public final CategoryQuavozaModel mQuavozaModel;

    public CategoryQuavozaItem(CategoryQuavozaModel model) {
        this.mQuavozaModel = model;
    }

     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // The same literal 2 that CategoryEntranceItem returns, so both items report one view
        // type.
        return 2;
    }

    @Override
    public CategoryQuavozaModel getDataModel() {
        return mQuavozaModel;
    }
}
