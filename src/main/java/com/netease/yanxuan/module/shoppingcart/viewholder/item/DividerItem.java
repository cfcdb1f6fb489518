/*
 * Adapter item with no data, whose fixed view type 8 selects the divider row; every instance
 * reports id 0.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 分割线。
 */
public class DividerItem implements ItemModel {

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
