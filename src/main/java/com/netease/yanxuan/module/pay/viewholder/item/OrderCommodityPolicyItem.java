/*
 * Wraps a CartPolicyVO as the entry of view type 113, OCAViewItemType.ITEM_POLICY.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.shoppingcart.CartPolicyVO;

public class OrderCommodityPolicyItem implements ItemModel<CartPolicyVO> {
    private CartPolicyVO model;

    public OrderCommodityPolicyItem(CartPolicyVO cartPolicyVO) {
        this.model = cartPolicyVO;
    }

    @Override
    public int getViewType() {
        return 113;
    }

    /**
     * A null model yields 0; otherwise the policy's hashCode becomes the id.
     */
    public int getId() {
        CartPolicyVO cartPolicyVO = this.model;
        if (cartPolicyVO == null) {
            return 0;
        }
        return cartPolicyVO.hashCode();
    }

    @Override
    public CartPolicyVO getDataModel() {
        return this.model;
    }
}
