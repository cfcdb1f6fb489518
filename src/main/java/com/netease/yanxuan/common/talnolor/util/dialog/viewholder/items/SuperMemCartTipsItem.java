/*
 * Wraps a string as an item model of view type 12.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

public class SuperMemCartTipsItem implements ItemModel<String> {
    public String model;

    public SuperMemCartTipsItem(String model) {
        this.model = model;
    }

    /**
     * A null string gives 0; otherwise String.hashCode is used, so items with equal text share an
     * id.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 12;
    }

    @Override
    public String getDataModel() {
        return model;
    }
}
