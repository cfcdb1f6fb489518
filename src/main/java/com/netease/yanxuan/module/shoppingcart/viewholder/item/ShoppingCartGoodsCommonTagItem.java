package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.httptask.goods.GoodsIconDescTagVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartGoodsCommonTagViewHolder;

import adapteritem.BaseItem;
import adapteritem.HolderBinding;

/**
 * The holder class comes from the annotation. tagVO is assigned after construction, and the data
 * model is always null.
 */
@HolderBinding(holderClass = ShoppingCartGoodsCommonTagViewHolder.class)
public class ShoppingCartGoodsCommonTagItem extends BaseItem {

    public GoodsIconDescTagVO tagVO;

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
