/*
 * Data-less list item for view type 3; getDataModel returns null and the id is the object's own
 * hashCode.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

/**
 * 购物车：不可领取的满减券model
 */
public class ShoppingCartCouponNonGetHeaderItem implements ItemModel {

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
