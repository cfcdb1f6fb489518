/*
 * Wraps a CategoryLatestModel as a list item model that reports the fixed view type 4 and an id of
 * 0 for every instance, handing back the wrapped model as its data.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.model.CategoryLatestModel;

public class CategoryLatestItem implements ItemModel<CategoryLatestModel> {

    private CategoryLatestModel mModel;

    public CategoryLatestItem(CategoryLatestModel model) {
        mModel = model;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public CategoryLatestModel getDataModel() {
        return mModel;
    }
}
