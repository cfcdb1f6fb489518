/*
 * Item with view type 22 and an identity-based id. getDataModel narrows its return type to
 * CartCategoryItemVO but always returns null.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;

import common.adapter.ItemModel;

public class ShoppingCartQuickMergeChangeGoodsItem implements ItemModel {
    public int getId() {
        return hashCode();
    }

    @Override
    public CartCategoryItemVO getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 22;
    }


}
