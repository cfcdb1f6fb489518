/*
 * Wraps a CategoryBannerModel as a list item, handing the model back unchanged together with a
 * fixed view type.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryBannerModel;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 品类页广告banner的数据项
 */
public class CategoryBannerItem implements ItemModel<CategoryBannerModel> {
    public CategoryBannerModel mModel;

    public CategoryBannerItem(CategoryBannerModel model) {
        mModel = model;
    }

     /**
      * Every instance reports id 0.
      */
     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        // Uses the same constant as CategoryGoodsViewHolderItem's default type.
        return ViewItemType.ITEM_CATEGORY_GOODS;
    }

    @Override
    public CategoryBannerModel getDataModel() {
        return mModel;
    }
}
