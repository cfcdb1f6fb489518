/*
 * Wraps a CategorySearchModel as a list item with id 0 and a fixed view type.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategorySearchModel;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 品类页搜索模块的数据项
 */
public class CategorySearchItem implements ItemModel<CategorySearchModel> {
    public CategorySearchModel mModel;

    public CategorySearchItem(CategorySearchModel model) {
        mModel = model;
    }

     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // Reports the bottom space constant that CategoryBottomSpaceViewHolderItem also uses, so
        // the two cannot be told apart by view type alone.
        return ViewItemType.ITEM_CATEGORY_BOTTOM_SPACE;
    }

    @Override
    public CategorySearchModel getDataModel() {
        return mModel;
    }
}
