/*
 * Wraps the target URL of a free-try "view all" entry as a list item with view type 24. The URL
 * lives only in the public field, since getDataModel returns null.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class ShoppingCartFreeTryViewAllItem implements ItemModel<String> {

    public String targetUrl;

    public ShoppingCartFreeTryViewAllItem(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public int getViewType() {
        return 24;
    }

    /**
     * Equal URLs give equal ids, and a null URL throws.
     */
    public int getId() {
        return targetUrl.hashCode();
    }

    @Override
    public String getDataModel() {
        return null;
    }
}
