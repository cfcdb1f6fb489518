/*
 * Adapter footer item with no data model that holds only a height, with view type 7 and an
 * identity-based id.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class ShoppingCartCouponFooterItem implements ItemModel {
    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    /**
     * Final, so it is set once in the constructor and never changes.
     */
    public final int height;

    public ShoppingCartCouponFooterItem(int height) {
        this.height = height;
    }
}
