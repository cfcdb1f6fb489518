/*
 * Wraps a content string as an item model of view type 6, with the string as both the data model
 * and the source of the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

public class PayCompleteMemberGiftItem implements ItemModel<String> {
    public String content;

    public PayCompleteMemberGiftItem(String content) {
        this.content = content;
    }

    /**
     * A null content string throws NullPointerException here.
     */
    public int getId() {
        return content.hashCode();
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public String getDataModel() {
        return content;
    }
}
