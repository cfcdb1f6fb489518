/*
 * Header item that keeps a title and an indicator flag in final fields, with view type 2. Because
 * getDataModel returns null, these values can be reached only through the fields.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class ShoppingCartCouponHeaderItem implements ItemModel {


    public final CharSequence title;
    public final boolean showIndicator;

    public ShoppingCartCouponHeaderItem(CharSequence msg, boolean showIndicator) {
        this.title = msg;
        this.showIndicator = showIndicator;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 2;
    }


}
