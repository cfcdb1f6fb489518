/*
 * Coupon tag row paired with its view holder through the ViewHolderClass annotation and declaring
 * no view type of its own. The promotion coupon texts are set directly on the public array, and
 * the data model is null.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.AbstractViewTypeItem;
import common.adapter.ViewHolderClass;

import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartGoodsCouponTagItemViewHolder;

/**
 * 购物车优惠
 *
 */

@ViewHolderClass(holderClass = ShoppingCartGoodsCouponTagItemViewHolder.class)
public class ShoppingCartGoodsCouponTagItem extends AbstractViewTypeItem {
    public String[] bigPromotionCoupons;

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }
}
