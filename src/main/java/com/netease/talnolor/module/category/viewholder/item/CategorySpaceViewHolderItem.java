/*
 * A spacer item that carries no data: its model is always null and its id always 0.
 */
package com.netease.talnolor.module.category.viewholder.item;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 品类页间距item
 */
public class CategorySpaceViewHolderItem implements ItemModel {
     public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_SPACE;
    }

    /**
     * The raw ItemModel lets getDataModel declare Integer and still return null.
     */
    @Override
    public Integer getDataModel() {
        return null;
    }
}
