/*
 * Wraps one CartSpmcSaveVO from the shopping cart task package as an item of view type
 * SUPER_MEM_CART_DETAIL.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.shoppingcart.CartSpmcSaveVO;

public class SuperMemCartDetailItem implements ItemModel<CartSpmcSaveVO> {
    private CartSpmcSaveVO model;

    public SuperMemCartDetailItem(CartSpmcSaveVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SUPER_MEM_CART_DETAIL;
    }

    @Override
    public CartSpmcSaveVO getDataModel() {
        return model;
    }

    /**
     * A null model gives id 0; otherwise the id is the VO's hashCode.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
