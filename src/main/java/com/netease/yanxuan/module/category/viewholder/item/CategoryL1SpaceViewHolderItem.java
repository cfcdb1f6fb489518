/*
 * Raw ItemModel carrying a spacing height as its Integer data under view type
 * ITEM_CATEGORY_L1_SPACE, and every instance reports id 0.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

public class CategoryL1SpaceViewHolderItem implements ItemModel {

    private int mSpaceHeight;

    public CategoryL1SpaceViewHolderItem(int spaceHeight) {
        mSpaceHeight = spaceHeight;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L1_SPACE;
    }

    @Override
    public Integer getDataModel() {
        return mSpaceHeight;
    }

    public int getId() {
        return 0;
    }
}
