/*
 * List item for view type 9 that wraps a suit group's CartGroupVO. Its id is the group's hashCode,
 * which needs a non-null model.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;

import common.adapter.ItemModel;

public class SuitHeaderItem implements ItemModel<CartGroupVO> {

    private CartGroupVO model;

    public SuitHeaderItem(CartGroupVO model) {
        this.model = model;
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
        return 9;
    }
}
