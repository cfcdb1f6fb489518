/*
 * Adapter item that wraps a CartCategoryItemVO together with a config code string, using view type
 * 21.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;

import common.adapter.ItemModel;

public class ShoppingCartQuickMergeGoodsItem implements ItemModel<CartCategoryItemVO> {

    public CartCategoryItemVO mCartCategoryItemVO;
    /**
     * Filled from the constructor's configCode argument.
     */
    public String code;

    public ShoppingCartQuickMergeGoodsItem(CartCategoryItemVO data, String configCode) {
        this.mCartCategoryItemVO = data;
        this.code = configCode;
    }

    /**
     * The id is the model's hashCode, so a null model throws here.
     */
    public int getId() {
        return mCartCategoryItemVO.hashCode();
    }

    @Override
    public CartCategoryItemVO getDataModel() {
        return mCartCategoryItemVO;
    }

    @Override
    public int getViewType() {
        return 21;
    }
}
