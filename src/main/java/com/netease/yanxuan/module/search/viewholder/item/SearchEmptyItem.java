/*
 * Item model for an empty-result row. It carries two int ids and a full-screen flag, each read
 * through a getter. It has no data model and reports the EMPTY view type, which is 10.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;


public class SearchEmptyItem implements ItemModel {

    private int textId;
    private int iconId;
    private boolean isFullScreen;

    public SearchEmptyItem(int textId, int iconId, boolean isFullScreen) {
        this.textId = textId;
        this.iconId = iconId;
        this.isFullScreen = isFullScreen;
    }

    public int getTextId() {
        return textId;
    }

    public int getIconId() {
        return iconId;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Always null; the getters carry this item's content instead.
     */
    @Override
    public Object getDataModel() {
        return null;
    }

    /**
     * Constant 0 for every instance, whatever ids or flag it holds.
     */
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return SearchResultViewType.EMPTY;
    }
}
