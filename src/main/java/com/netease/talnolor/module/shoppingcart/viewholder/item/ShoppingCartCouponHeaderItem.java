/*
 * Header row carrying a title and a flag that says whether to show an indicator; both are fixed at
 * construction and read directly from public fields, under view type 2.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 头部
 */

public class ShoppingCartCouponHeaderItem implements ItemModel{
    public final CharSequence title;
    public final boolean showIndicator;
    public ShoppingCartCouponHeaderItem(CharSequence title,boolean showIndicator){
        this.title = title;
        this.showIndicator = showIndicator;
    }
    @Override
    public Object getDataModel() {
        return null;
    }

    /**
     * Uses the identity hashCode, so two headers with the same title still get different ids.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
