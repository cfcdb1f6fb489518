/*
 * Header row for single-item coupons with no fields or data; it reports view type 6 and an
 * identity-based id.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 单品券
 */

public class ShoppingCartCouponNonOverallHeaderItem implements ItemModel{
    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
