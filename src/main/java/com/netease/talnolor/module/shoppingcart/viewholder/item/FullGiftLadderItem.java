/*
 * Row model holding a single full-ladder gift record; it reports view type 4 and returns the
 * record as its data model.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.shoppingcart.CartItemFullLadderVO;

/**
 * 满梯赠模块
 */
public class FullGiftLadderItem implements ItemModel<CartItemFullLadderVO> {

    private CartItemFullLadderVO model;

    public FullGiftLadderItem(CartItemFullLadderVO model) {
        this.model = model;
    }

    /**
     * Id is the record's hashCode; a null record throws NullPointerException here.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public CartItemFullLadderVO getDataModel() {
        return model;
    }
}
