/*
 * Carries a final CategoryShuntModel under fixed view type 10, and every instance reports id 0.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryShuntModel;

public class CategoryShuntItem implements ItemModel<CategoryShuntModel>{

    private final CategoryShuntModel mModel;

    public CategoryShuntItem(CategoryShuntModel model) {
        mModel = model;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public CategoryShuntModel getDataModel() {
        return mModel;
    }
}
