/*
 * Row model for one cart coupon record plus a local picture size, which callers read straight from
 * the public field; it reports view type 5.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.CartCouponItemVO;

/**
 * 购物券
 */

public class ShoppingCartCouponCartItem implements ItemModel<CartCouponItemVO>{
    private CartCouponItemVO mCartCouponItemVO;
    /**
     * Set in the constructor but not final, so callers can still change it later.
     */
    public int localPicSize;
    public ShoppingCartCouponCartItem(CartCouponItemVO cartCouponItemVO,int localPicSize){
        mCartCouponItemVO = cartCouponItemVO;
        this.localPicSize = localPicSize;
    }

    @Override
    public CartCouponItemVO getDataModel() {
        return mCartCouponItemVO;
    }

    /**
     * Id is the record's hashCode; a null record throws NullPointerException here.
     */
    public int getId() {
        return mCartCouponItemVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
