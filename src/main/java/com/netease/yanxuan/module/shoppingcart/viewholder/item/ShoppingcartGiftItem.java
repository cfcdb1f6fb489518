/*
 * List item for view type 16 that wraps the CartItemVO for a gift header; the id is 0 when the
 * model is null and the model's hashCode otherwise.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import common.adapter.ItemModel;

/**
 * 购物车中，礼品的header信息
 */
public class ShoppingcartGiftItem implements ItemModel<CartItemVO> {

    private CartItemVO model;

    public ShoppingcartGiftItem(CartItemVO model) {
        this.model = model;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public CartItemVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 16;
    }
}
