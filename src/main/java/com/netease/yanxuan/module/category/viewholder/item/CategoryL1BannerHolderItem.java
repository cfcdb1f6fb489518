/*
 * Holds a list of CategoryBannerFrameModel as one ITEM_CATEGORY_L1_BANNER item. The list is stored
 * as passed, not copied, and getId is 0 for every instance.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryBannerFrameModel;

import java.util.List;

public class CategoryL1BannerHolderItem implements ItemModel<List<CategoryBannerFrameModel>> {
    private List<CategoryBannerFrameModel> mModel;

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L1_BANNER;
    }

    public CategoryL1BannerHolderItem(List<CategoryBannerFrameModel> model) {
        mModel = model;
    }

    @Override
    public List<CategoryBannerFrameModel> getDataModel() {
        return mModel;
    }

    public int getId() {
        return 0;
    }
}
