/*
 * Tag list item whose holder class is named by the HolderClass annotation instead of a view type
 * number. The caller sets tagVO directly, getDataModel returns null, and the id is the item's own
 * hashCode.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.httptask.goods.GoodsIconDescTagVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartGoodsCommonTagViewHolder;

import app.common.recycler.items.HolderClass;
import common.adapter.AbstractViewTypeItem;

@HolderClass(holderClass = ShoppingCartGoodsCommonTagViewHolder.class)
public class ShoppingCartGoodsCommonTagItem extends AbstractViewTypeItem {

    public GoodsIconDescTagVO tagVO;

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
