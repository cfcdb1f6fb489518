package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.shoppingcart.CartPolicyVO;

import lib.recycler.adapter.item.AdapterItem;

/**
 * Grayee条款
 */
public class OrderCommodityPolicyItem implements AdapterItem<CartPolicyVO> {
    public CartPolicyVO model;

    public OrderCommodityPolicyItem(CartPolicyVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        // Its own type, separate from ITEM_CARD_DECORATION.
        return OCAViewItemType.ITEM_POLICY;
    }

    /**
     * A null policy gives id 0.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public CartPolicyVO getDataModel() {
        return model;
    }
}
