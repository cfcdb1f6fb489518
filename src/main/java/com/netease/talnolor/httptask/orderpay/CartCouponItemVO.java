/*
 * Pairs one shopping-cart item with a cart group in a BaseModel, and has no logic of its own.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

public class CartCouponItemVO extends BaseModel {
    /**
     * 购物车的商品
     */
    public CartItemVO cartItem;

    public CartGroupVO cartItemGroup;
}
