/*
 * View-all row for free-try goods; its target URL sits in a public field, getDataModel returns
 * null, and the view type is 24.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class ShoppingCartFreeTryViewAllItem implements ItemModel<String> {
    public String targetUrl;

    public ShoppingCartFreeTryViewAllItem(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String getDataModel() {
        return null;
    }

    /**
     * Throws NullPointerException when targetUrl is null.
     */
    public int getId() {
        return targetUrl.hashCode();
    }

    @Override
    public int getViewType() {
        return 24;
    }
}
