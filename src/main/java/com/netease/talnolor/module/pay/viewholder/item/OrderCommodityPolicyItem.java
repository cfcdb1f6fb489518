/*
 * Row model for the purchase policy section, typed ITEM_POLICY and holding a CartPolicyVO.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartPolicyVO;

import common.adapter.ItemModel;

/**
 * Grayee条款
 */
public class OrderCommodityPolicyItem implements ItemModel<CartPolicyVO> {
    public CartPolicyVO model;

    public OrderCommodityPolicyItem(CartPolicyVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_POLICY;
    }

    /**
     * Id is 0 for a null policy, otherwise the policy's hashCode.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public CartPolicyVO getDataModel() {
        return model;
    }
}
