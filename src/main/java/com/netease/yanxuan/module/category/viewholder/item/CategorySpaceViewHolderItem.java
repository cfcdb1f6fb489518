/*
 * Data-less item of type ITEM_CATEGORY_SPACE: getDataModel returns null and getId returns 0.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

public class CategorySpaceViewHolderItem implements ItemModel {

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_SPACE;
    }

    @Override
    public Integer getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
