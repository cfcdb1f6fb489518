/*
 * Wraps a plain string as an item model of view type 8.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

public class OnlyStringContentDialogItemViewHolderItem implements ItemModel<String> {
    public String model;

    public OnlyStringContentDialogItemViewHolderItem(String model) {
        this.model = model;
    }

    @Override
    public String getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    /**
     * A null string gives 0; otherwise String.hashCode is used, so "ab" gives 97*31+98 = 3105, and
     * equal strings share an id.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
