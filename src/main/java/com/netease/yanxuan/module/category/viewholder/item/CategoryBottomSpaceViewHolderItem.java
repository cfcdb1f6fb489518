/*
 * List item of type ITEM_CATEGORY_BOTTOM_SPACE whose data is the next page's name string, fixed at
 * construction.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

public class CategoryBottomSpaceViewHolderItem implements ItemModel<String> {

    private final String nextPageName;

    public CategoryBottomSpaceViewHolderItem(String nextPageName) {
        this.nextPageName = nextPageName;

    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_BOTTOM_SPACE;
    }

    @Override
    public String getDataModel() {
        return nextPageName;
    }

    /**
     * Every instance reports id 0.
     */
    public int getId() {
        return 0;
    }
}
