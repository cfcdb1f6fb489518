/*
 * Goods tag row paired with its view holder through the ViewHolderClass annotation. Callers fill
 * in the description text and the icon resource id directly in the public fields after
 * construction, and no data model is returned.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.AbstractViewTypeItem;
import common.adapter.ViewHolderClass;

import com.netease.talnolor.module.shoppingcart.viewholder.ShoppingCartGoodsTagItemViewHolder;

/**
 * 商品标签
 *
 */

@ViewHolderClass(holderClass = ShoppingCartGoodsTagItemViewHolder.class)
public class ShoppingCartGoodsTagItem extends AbstractViewTypeItem {
    public String mDesc;
    public int mIconRes;

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }
}
