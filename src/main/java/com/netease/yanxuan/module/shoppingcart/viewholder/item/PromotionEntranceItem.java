/*
 * List item for view type 2 that wraps a CartGroupVO for a promotion entrance.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;

import common.adapter.ItemModel;

/**
 * 购物车中的活动入口
 *
 */
public class PromotionEntranceItem implements ItemModel<CartGroupVO> {

    private CartGroupVO model;

    /**
     * Fixed at construction, while showDivider starts true and callers may change it after
     * building the item.
     */
    public final boolean isSticky;
    public boolean showDivider = true;

    public PromotionEntranceItem(CartGroupVO model, boolean isSticky) {
        this.model = model;
        this.isSticky = isSticky;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public CartGroupVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 2;
    }

}
