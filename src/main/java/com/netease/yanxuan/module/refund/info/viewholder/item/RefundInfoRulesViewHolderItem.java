/*
 * Wraps a rules text String as a row of view type 14; getId hashes the text with no null check, so
 * the text must be non-null.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

public class RefundInfoRulesViewHolderItem implements ItemModel<String> {

    private String text;

    public RefundInfoRulesViewHolderItem(String text) {
        this.text = text;
    }

    @Override
    public int getViewType() {
        return 14;
    }

    public int getId() {
        return text.hashCode();
    }

    @Override
    public String getDataModel() {
        return text;
    }
}
