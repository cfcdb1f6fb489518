/*
 * Decoration picture row that returns its space value, boxed as an Integer, as the data model
 * under view type 8.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 购物车装饰图片ViewHolder的Item
 */

public class ShoppingCartPicDecorationItem implements ItemModel {
    private int space;
    public ShoppingCartPicDecorationItem(int space){
        this.space = space;
    }
    @Override
    public Object getDataModel() {
        return space;
    }

    /**
     * Uses the identity hashCode, so two rows with equal space values still get different ids.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
