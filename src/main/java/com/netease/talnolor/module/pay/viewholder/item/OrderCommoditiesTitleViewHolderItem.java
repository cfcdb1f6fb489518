/*
 * Row model for a plain text title, typed ITEM_SERVICE_TITLE, whose data model is the title string
 * itself.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import android.text.TextUtils;

import common.adapter.ItemModel;

/**
 * TITLE
 */
public class OrderCommoditiesTitleViewHolderItem implements ItemModel<String> {
    public String title;

    public OrderCommoditiesTitleViewHolderItem(String title) {
        this.title = title;
    }

    /**
     * Null and empty titles both give id 0; any other title uses String.hashCode, so equal titles
     * get equal ids.
     */
    public int getId() {
        return TextUtils.isEmpty(title) ? 0 : title.hashCode();
    }

    @Override
    public String getDataModel() {
        return title;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_SERVICE_TITLE;
    }
}
