/*
 * List item for view type 15 that carries a LocalShoppingCartStateVO for the invalid-goods
 * clearing row. The state object is returned unchanged by getDataModel.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.LocalShoppingCartStateVO;

import common.adapter.ItemModel;

/**
 * 失效商品的清空
 *
 */
public class InvalidClearItem implements ItemModel<LocalShoppingCartStateVO> {

    private LocalShoppingCartStateVO mLocalShoppingCartStateVO;

    public InvalidClearItem(LocalShoppingCartStateVO localShoppingCartStateVO) {
        this.mLocalShoppingCartStateVO = localShoppingCartStateVO;
    }

    /**
     * The id comes from this wrapper's hashCode, not from the wrapped state, so each new instance
     * gets its own id.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public LocalShoppingCartStateVO getDataModel() {
        return mLocalShoppingCartStateVO;
    }

    @Override
    public int getViewType() {
        return 15;
    }
}
