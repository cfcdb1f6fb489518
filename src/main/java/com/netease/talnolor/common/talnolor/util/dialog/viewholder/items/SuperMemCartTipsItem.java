/*
 * Wraps a String tip as an item of view type SUPER_MEM_CART_TIPS.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

public class SuperMemCartTipsItem implements ItemModel<String> {
    private String model;

    public SuperMemCartTipsItem(String model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SUPER_MEM_CART_TIPS;
    }

    @Override
    public String getDataModel() {
        return model;
    }

    /**
     * Equal text gives equal ids, and a null string gives 0.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
