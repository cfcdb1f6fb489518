/*
 * Wraps the next page's name as the data of a bottom space row. The name is set once and returned
 * as the item's model.
 */
package com.netease.talnolor.module.category.viewholder.item;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 底部留白的item
 */
public class CategoryBottomSpaceViewHolderItem implements ItemModel<String> {
    public final String nextPageName;

    public CategoryBottomSpaceViewHolderItem(String nextPageName) {
        this.nextPageName = nextPageName;
    }

     public int getId() {
        // Always 0, whatever the page name is.
        return 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_BOTTOM_SPACE;
    }

    @Override
    public String getDataModel() {
        return this.nextPageName;
    }

}
