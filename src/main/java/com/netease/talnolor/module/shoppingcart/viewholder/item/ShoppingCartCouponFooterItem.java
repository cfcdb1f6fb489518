/*
 * Spacing row whose only content is a fixed height, read from the public field; it has no data
 * model and reports view type 7.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 间距
 */

public class ShoppingCartCouponFooterItem implements ItemModel {
    public final int height;
    public ShoppingCartCouponFooterItem(int h){
        height = h;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
