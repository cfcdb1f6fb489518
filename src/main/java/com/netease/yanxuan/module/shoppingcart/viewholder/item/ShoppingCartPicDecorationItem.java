/*
 * Adapter item that carries one spacing value and returns it as its data model; its view type is
 * 8.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class ShoppingCartPicDecorationItem implements ItemModel {

    public int space;

    public ShoppingCartPicDecorationItem(int space) {
        this.space = space;
    }

    @Override
    public Object getDataModel() {
        // The int is autoboxed to an Integer to fit the Object return type.
        return space;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
