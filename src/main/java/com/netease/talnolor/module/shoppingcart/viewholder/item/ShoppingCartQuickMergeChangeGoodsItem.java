/*
 * Row for swapping in a new batch of quick-merge goods; it holds no data, so getDataModel returns
 * null despite its typed return, and it reports view type 22.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;

/**
 * 购物车快速凑单更换一批推荐商品的ViewHolder Model
 *
 */

public class ShoppingCartQuickMergeChangeGoodsItem implements ItemModel{

    @Override
    public CartCategoryItemVO getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return 22;
    }
}
