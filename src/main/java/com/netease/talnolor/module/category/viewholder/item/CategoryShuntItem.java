/*
 * Carries a final CategoryShuntModel as a list item with id 0.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryShuntModel;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 品类页的分流item
 */
public class CategoryShuntItem implements ItemModel<CategoryShuntModel> {
    public final CategoryShuntModel mModel;

    public CategoryShuntItem(CategoryShuntModel model) {
        this.mModel = model;
    }

     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // Shares the first-level banner constant with CategoryL1BannerHolderItem, so both report
        // one view type while holding different model types.
        return ViewItemType.ITEM_CATEGORY_L1_BANNER;
    }

    @Override
    public CategoryShuntModel getDataModel() {
        return mModel;
    }

}
