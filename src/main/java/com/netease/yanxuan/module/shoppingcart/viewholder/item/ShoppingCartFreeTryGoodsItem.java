/*
 * Wraps a free-try cart SKU as a list item with fixed view type 23. The SKU is reachable only
 * through the public field, since getDataModel returns null.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.httptask.shoppingcart.CartFreeTrySkuVO;

import common.adapter.ItemModel;

public class ShoppingCartFreeTryGoodsItem implements ItemModel<Object> {

    public CartFreeTrySkuVO cartItemVO;

    public ShoppingCartFreeTryGoodsItem(CartFreeTrySkuVO vo) {
        this.cartItemVO = vo;
    }

    @Override
    public int getViewType() {
        return 23;
    }

    /**
     * The id is the wrapped SKU's hashCode, so a null SKU given to the constructor throws here.
     */
    public int getId() {
        return cartItemVO.hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
