/*
 * Supplies a list row model that carries no data, so the adapter can only tell it apart by its
 * view type, SCFViewItemType.WHITE_SPACE.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.module.shoppingcart.viewholder.viewitemtype.SCFViewItemType;

import common.adapter.ItemModel;

/**
 * 购物车页面，商品最后的底部留白ViewItem
 *
 */
public class WhiteSpaceViewHolderItem implements ItemModel {


    /**
     * Uses the default object hash, so the id follows this instance rather than any content.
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
        return SCFViewItemType.WHITE_SPACE;
    }
}
