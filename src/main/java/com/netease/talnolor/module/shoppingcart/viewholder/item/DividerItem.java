/*
 * Divider row model for the cart list: it holds no data, and always returns id 0 and view type 8.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class DividerItem implements ItemModel {

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
