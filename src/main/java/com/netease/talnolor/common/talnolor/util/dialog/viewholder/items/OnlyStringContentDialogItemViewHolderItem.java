/*
 * Wraps a plain String as an item of view type ITEM_ONLY_STRING_CONTENT_ITEM. getDataModel returns
 * the text itself.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

public class OnlyStringContentDialogItemViewHolderItem implements ItemModel<String> {

    private String model;

    public OnlyStringContentDialogItemViewHolderItem(String model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_ONLY_STRING_CONTENT_ITEM;
    }

    @Override
    public String getDataModel() {
        return model;
    }

    /**
     * A String's hashCode depends only on its characters, so two items with equal text get the
     * same id. A null string maps to 0.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
