/*
 * Wraps a CategoryPagerModel as a list item with id 0 and a fixed view type.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryPagerModel;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 品类页分页模块的数据项
 */
public class CategoryPagerItem implements ItemModel<CategoryPagerModel> {
    public CategoryPagerModel mModel;

    public CategoryPagerItem(CategoryPagerModel model) {
        mModel = model;
    }

     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // Reads the L2 description constant from the imported ViewItemType, not from the
        // same-package interface that CategoryL2DescViewHolderItem reads.
        return ViewItemType.ITEM_CATEGORY_L2_DESC;
    }

    @Override
    public CategoryPagerModel getDataModel() {
        return mModel;
    }
}
