/*
 * Blank white filler row with no data, reporting view type 14.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 白色空余区域
 */
public class WhiteSpaceViewHolderItem implements ItemModel {
    public WhiteSpaceViewHolderItem() {
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    /**
     * Uses the identity hashCode, so each instance normally gets its own id.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 14;
    }
}
