/*
 * Row model for the deposit presale section, typed ITEM_DEPOSIT_PURCHASE, holding a
 * DepositPurchaseVO that getDataModel returns as is.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.DepositPurchaseVO;

import common.adapter.ItemModel;

/**
 * 定金预定
 */
public class OrderCommoditiesDepositPurchaseViewHolderItem implements ItemModel<DepositPurchaseVO> {
    public DepositPurchaseVO model;

    public OrderCommoditiesDepositPurchaseViewHolderItem(DepositPurchaseVO response) {
        model = response;
    }

    /**
     * A null model yields id 0 rather than a hashCode call.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public DepositPurchaseVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.ITEM_DEPOSIT_PURCHASE;
    }
}
