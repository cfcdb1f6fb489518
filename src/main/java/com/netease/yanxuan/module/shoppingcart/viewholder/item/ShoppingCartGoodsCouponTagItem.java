/*
 * Models the coupon tag row of a cart goods entry, bound to
 * ShoppingCartGoodsCouponTagItemViewHolder through the HolderClass annotation. The coupon strings
 * sit in a public array that callers fill.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartGoodsCouponTagItemViewHolder;

import app.common.recycler.items.HolderClass;
import common.adapter.AbstractViewTypeItem;

@HolderClass(holderClass = ShoppingCartGoodsCouponTagItemViewHolder.class)
public class ShoppingCartGoodsCouponTagItem extends AbstractViewTypeItem {

    public String[] bigPromotionCoupons;

    /**
     * The id is this object's own hashCode, and nothing here ties it to the coupon array.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
