/*
 * Adapter item that wraps a CartCouponItemVO plus a localPicSize value from the caller; its view
 * type is fixed at 5.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.httptask.orderpay.CartCouponItemVO;

import common.adapter.ItemModel;

public class ShoppingCartCouponCartItem implements ItemModel<CartCouponItemVO> {
    public CartCouponItemVO mCartCouponItemVO;
    /**
     * Stored unchanged from the constructor; nothing in this class reads it.
     */
    public int localPicSize;

    public ShoppingCartCouponCartItem(CartCouponItemVO data, int localPicSize) {
        this.mCartCouponItemVO = data;
        this.localPicSize = localPicSize;
    }

    /**
     * The id is the coupon model's hashCode, so a null model throws here.
     */
    public int getId() {
        return mCartCouponItemVO.hashCode();
    }

    @Override
    public CartCouponItemVO getDataModel() {
        return mCartCouponItemVO;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
