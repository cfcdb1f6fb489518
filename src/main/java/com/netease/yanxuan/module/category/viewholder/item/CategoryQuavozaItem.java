package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryQuavozaModel;

/**
 * Item for a CategoryQuavozaModel with fixed view type 2. The model is final, and every instance
 * reports id 0.
 */
public class CategoryQuavozaItem implements ItemModel<CategoryQuavozaModel>{

    private final CategoryQuavozaModel mQuavozaModel;

    public CategoryQuavozaItem(CategoryQuavozaModel quavozaModel) {
        mQuavozaModel = quavozaModel;

    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public CategoryQuavozaModel getDataModel() {
        return mQuavozaModel;
    }

    public int getId() {
        return 0;
    }

}
