/*
 * Gray spacer row with no data, reporting view type 18.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 灰色间隔Item
 */
public class GraySpaceViewHolderItem implements ItemModel {
    public GraySpaceViewHolderItem() {
    }

    /**
     * Uses the identity hashCode, since this class does not override it, so separate spacer
     * instances normally get different ids.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 18;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
