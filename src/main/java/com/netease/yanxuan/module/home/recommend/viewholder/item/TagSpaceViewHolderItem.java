/*
 * A spacer row of type ITEM_TAG_SPACE_VIEW that carries no data: its id is always 0 and its data
 * model always null.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

public class TagSpaceViewHolderItem implements ItemModel {
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_TAG_SPACE_VIEW;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
