/*
 * Data-less list item for view type 12; getDataModel returns null and the id is the object's own
 * hashCode.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 购物车为空展示
 *
 */
public class EmptyCartItem implements ItemModel {

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 12;
    }
}
