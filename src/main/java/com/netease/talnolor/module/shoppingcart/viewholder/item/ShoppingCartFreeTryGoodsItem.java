/*
 * Free-try goods row that exposes its record through the public cartItemVO field, because
 * getDataModel returns null; it reports view type 23.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.shoppingcart.CartFreeTrySkuVO;

public class ShoppingCartFreeTryGoodsItem implements ItemModel<Object> {
    public CartFreeTrySkuVO cartItemVO;

    public ShoppingCartFreeTryGoodsItem(CartFreeTrySkuVO cartItemVO) {
        this.cartItemVO = cartItemVO;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

    /**
     * Id is the record's hashCode; a null record throws NullPointerException.
     */
    public int getId() {
        return cartItemVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 23;
    }
}
