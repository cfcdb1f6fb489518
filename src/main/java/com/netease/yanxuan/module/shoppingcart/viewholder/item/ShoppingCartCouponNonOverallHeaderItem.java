/*
 * Header item with no data model and view type 6. Its id is the object's identity hashCode, since
 * the class does not override hashCode.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

public class ShoppingCartCouponNonOverallHeaderItem implements ItemModel {

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
