/*
 * Adapter item with no data, for a gray spacer row selected by view type 18.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 灰色区隔item类
 */
public class GraySpaceViewHolderItem implements ItemModel {

    public GraySpaceViewHolderItem() {

    }

    /**
     * Uses Object's identity hashCode, because this class does not override hashCode.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 18;
    }

}
