/*
 * Goods list item whose view type defaults to 1 but can be set per instance, so the same model
 * type can map to different view types.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryGoodsModel;

public class CategoryGoodsViewHolderItem implements ItemModel<CategoryGoodsModel> {

    CategoryGoodsModel mGoodsModel;
    int mItemType = 1;

    public CategoryGoodsViewHolderItem(CategoryGoodsModel model) {
        mGoodsModel = model;
    }

    public CategoryGoodsViewHolderItem(CategoryGoodsModel model, int itemType) {
        mGoodsModel = model;
        mItemType = itemType;
    }

    @Override
    public int getViewType() {
        return mItemType;
    }

    @Override
    public CategoryGoodsModel getDataModel() {
        return mGoodsModel;
    }

    /**
     * The id comes from the model's hash code, so a null model throws.
     */
    public int getId() {
        return mGoodsModel.hashCode();
    }
}
