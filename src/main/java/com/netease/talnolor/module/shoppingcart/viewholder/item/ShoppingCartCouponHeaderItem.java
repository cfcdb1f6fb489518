package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 头部
 */

public class ShoppingCartCouponHeaderItem implements ItemModel{
    public final CharSequence title;
    public final boolean showIndicator;
    /**
     * The title may be any CharSequence, including styled text; neither argument is checked.
     */
    public ShoppingCartCouponHeaderItem(CharSequence t,boolean s){
        title = t;
        showIndicator = s;
    }
    @Override
    public Object getDataModel() {
        return null;
    }

    /**
     * Identity-based id, so two headers with the same title still get separate ids.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
