/*
 * Quick-merge goods row wrapping one category item record plus a code string from the caller; the
 * record is the data model under view type 21.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.shoppingcart.CartCategoryItemVO;

/**
 * 购物车快速凑单商品ViewHolder的Model
 *
 */

public class ShoppingCartQuickMergeGoodsItem implements ItemModel<CartCategoryItemVO> {

    private CartCategoryItemVO mCartCategoryItemVO;

    /**
     * Public and not final, so callers can read or reset it after construction.
     */
    public String code;


    public ShoppingCartQuickMergeGoodsItem(CartCategoryItemVO cartCategoryItemVO, String code) {
        mCartCategoryItemVO = cartCategoryItemVO;
        this.code = code;
    }

    @Override
    public CartCategoryItemVO getDataModel() {
        return mCartCategoryItemVO;
    }

    /**
     * Id is the record's hashCode; a null record throws NullPointerException here.
     */
    public int getId() {
        return mCartCategoryItemVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 21;
    }
}
