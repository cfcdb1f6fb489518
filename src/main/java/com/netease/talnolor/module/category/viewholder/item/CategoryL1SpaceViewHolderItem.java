package com.netease.talnolor.module.category.viewholder.item;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 间距数据项
 */
public class CategoryL1SpaceViewHolderItem implements ItemModel {
    /**
     * Raw ItemModel, so the model type is not checked at compile time.
     */
    public int mSpaceHeight;

    public CategoryL1SpaceViewHolderItem(int spaceHeight) {
        mSpaceHeight = spaceHeight;
    }

     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L1_SPACE;
    }

    /**
     * Returns the height boxed as an Integer.
     */
    @Override
    public Integer getDataModel() {
        return mSpaceHeight;
    }
}
