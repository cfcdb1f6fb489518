/*
 * Wraps a CategoryL2ItemModel, the data type NewCategoryL2BannerViewHolder binds, as a list item
 * with fixed view type 28.
 */
package com.netease.yanxuan.module.category.viewholder.catel2banner;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryL2ItemModel;

public class NewCategoryL2BannerViewHolderItem implements ItemModel<CategoryL2ItemModel> {

    private CategoryL2ItemModel mPromotionVO;

    public NewCategoryL2BannerViewHolderItem(CategoryL2ItemModel listVO) {
        mPromotionVO = listVO;
    }

    @Override
    public int getViewType() {

        return 28;
    }

    @Override
    public CategoryL2ItemModel getDataModel() {
        return mPromotionVO;
    }

    /**
     * The id is the model's hash code, so a null model throws here.
     */
    public int getId() {
        return mPromotionVO.hashCode();
    }
}
