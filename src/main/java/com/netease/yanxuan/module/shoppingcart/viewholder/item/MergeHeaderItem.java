/*
 * List item for view type 6 that wraps a CartItemMergeHeaderVO. Its id is the model's hashCode, so
 * a null model throws when the id is requested.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartItemMergeHeaderVO;

import common.adapter.ItemModel;

/**
 * 超值购header
 *
 */
public class MergeHeaderItem implements ItemModel<CartItemMergeHeaderVO> {

    private CartItemMergeHeaderVO model;

    public MergeHeaderItem(CartItemMergeHeaderVO model) {
        this.model = model;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public CartItemMergeHeaderVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
