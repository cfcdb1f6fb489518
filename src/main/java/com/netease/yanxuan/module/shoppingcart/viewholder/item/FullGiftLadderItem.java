/*
 * Adapter item that wraps a CartItemFullLadderVO and is shown through the fixed view type 4.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartItemFullLadderVO;

import common.adapter.ItemModel;

public class FullGiftLadderItem implements ItemModel<CartItemFullLadderVO> {
    public CartItemFullLadderVO model;

    public FullGiftLadderItem(CartItemFullLadderVO model) {
        this.model = model;
    }

    /**
     * The id follows the model's hashCode, so a null model makes this call throw
     * NullPointerException.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public CartItemFullLadderVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
