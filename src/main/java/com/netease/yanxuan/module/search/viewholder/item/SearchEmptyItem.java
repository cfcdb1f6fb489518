package com.netease.yanxuan.module.search.viewholder.item;

import com.netease.hearttouch.htrecycleview.c_2;

public class SearchEmptyItem implements c_2 {

    /**
     * No data model is supplied, so text, icon and full-screen flag are reached only through the
     * getters below.
     */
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

    @Override
    public Object getDataModel() {
        // Always null; read getTextId, getIconId and isFullScreen instead.
        return null;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return SearchResultViewType.EMPTY;
    }
}
