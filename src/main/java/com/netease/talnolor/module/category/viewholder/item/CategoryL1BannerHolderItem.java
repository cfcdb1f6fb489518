/*
 * Wraps a list of CategoryBannerFrameModel frames as a single item. The whole set of frames is
 * bound as one row under the first-level banner view type.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryBannerFrameModel;

import common.adapter.ItemModel;

import java.util.List;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 一级品类banner的数据项
 */
public class CategoryL1BannerHolderItem implements ItemModel<List<CategoryBannerFrameModel>> {
    /**
     * Kept by reference and returned as is from getDataModel, so later changes to the passed-in
     * list show through.
     */
    public List<CategoryBannerFrameModel> mModel;

    public CategoryL1BannerHolderItem(List<CategoryBannerFrameModel> model) {
        mModel = model;
    }

     public int getId() {
        // Always 0, however many frames the list holds.
        return 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L1_BANNER;
    }

    @Override
    public List<CategoryBannerFrameModel> getDataModel() {
        return mModel;
    }
}
