/*
 * Wraps one CartSpmcSaveVO as an item model of view type 11. It serves as the data model and,
 * through its hash code, as the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.yanxuan.httptask.shoppingcart.CartSpmcSaveVO;

import common.adapter.ItemModel;

public class SuperMemCartDetailItem implements ItemModel<CartSpmcSaveVO> {
    public CartSpmcSaveVO model;

    public SuperMemCartDetailItem(CartSpmcSaveVO model) {
        this.model = model;
    }

    /**
     * A null model gives id 0 instead of throwing.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public CartSpmcSaveVO getDataModel() {
        return model;
    }
}
