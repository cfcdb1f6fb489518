package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartGoodsCouponTagItemViewHolder;

import recycleitem.BaseRecycleItem;
import recycleitem.ItemBinding;

@ItemBinding(holderClass = ShoppingCartGoodsCouponTagItemViewHolder.class)
public class ShoppingCartGoodsCouponTagItem extends BaseRecycleItem {

    public String[] bigPromotionCoupons;

    public int getId() {
        // The id is this item's own hashCode.
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
