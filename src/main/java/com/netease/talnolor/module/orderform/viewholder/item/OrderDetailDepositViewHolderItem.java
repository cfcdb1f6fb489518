/*
 * Wraps an OrderDepositPurchaseVO, the paid-deposit part of a deposit order, as a list item with a
 * fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.libs.neimodel.OrderDepositPurchaseVO;

import common.adapter.ItemModel;

/**
 * 订金订单-已付定金
 */

public class OrderDetailDepositViewHolderItem implements ItemModel<OrderDepositPurchaseVO> {

    public OrderDepositPurchaseVO mVO;

    public OrderDetailDepositViewHolderItem(OrderDepositPurchaseVO vo) {
        mVO = vo;
    }

    @Override
    public int getViewType() {
        return 2147483616;
    }

    public int getId() {
        // Null deposit data gives id 0 instead of throwing.
        return mVO == null ? 0 : mVO.hashCode();
    }

    @Override
    public OrderDepositPurchaseVO getDataModel() {
        return mVO;
    }
}
