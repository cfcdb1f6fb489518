/*
 * Tag row item that stores description text and an int icon value in public fields. Its view
 * holder class is named through the HolderClass annotation rather than through a view type method
 * here, and getDataModel returns null.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartGoodsTagItemViewHolder;

import app.common.recycler.items.HolderClass;
import common.adapter.AbstractViewTypeItem;

/**
 * 购物车内商品标签项
 */
@HolderClass(holderClass = ShoppingCartGoodsTagItemViewHolder.class)
public class ShoppingCartGoodsTagItem extends AbstractViewTypeItem {

    public String mDesc;
    public int mIconRes;

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
