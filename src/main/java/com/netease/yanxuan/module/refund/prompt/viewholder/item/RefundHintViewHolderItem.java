/*
 * Wraps a hint string as an ItemModel of view type 31 and derives the item's id from the text.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder.item;

import common.adapter.ItemModel;

public class RefundHintViewHolderItem implements ItemModel<String> {

    private String hint;

    public RefundHintViewHolderItem(String hint) {
        this.hint = hint;
    }

    @Override
    public int getViewType() {
        return 31;
    }

    @Override
    public String getDataModel() {
        return hint;
    }

    public int getId() {
        // Equal strings give equal ids: two items built from the same hint both report its
        // hashCode. A null hint maps to 0.
        return hint == null ? 0 : hint.hashCode();
    }
}
