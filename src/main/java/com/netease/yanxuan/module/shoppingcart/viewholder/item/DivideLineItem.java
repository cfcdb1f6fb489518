/*
 * Stands for a divider row in a list; it carries no data model and always reports view type 8.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;


public class DivideLineItem implements ItemModel {
    /**
     * hashCode is not overridden here, so each instance gets its own identity id.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
