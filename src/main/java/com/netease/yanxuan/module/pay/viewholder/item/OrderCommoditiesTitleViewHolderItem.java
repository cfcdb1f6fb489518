/*
 * Wraps a title string as the entry of view type 102, OCAViewItemType.ITEM_SERVICE_TITLE.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import android.text.TextUtils;

public class OrderCommoditiesTitleViewHolderItem implements ItemModel<String> {
    private String title;

    public OrderCommoditiesTitleViewHolderItem(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return 102;
    }

    /**
     * TextUtils.isEmpty covers both null and empty titles, which share id 0; any other title uses
     * String.hashCode, so equal titles share an id.
     */
    public int getId() {
        if (TextUtils.isEmpty(this.title)) {
            return 0;
        }
        return this.title.hashCode();
    }

    @Override
    public String getDataModel() {
        return this.title;
    }
}
