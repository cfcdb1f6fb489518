/*
 * List item model for the deposit-prepay part of the pay page, wrapping a DepositPurchaseVO under
 * view type 101.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;
import com.netease.talnolor.httptask.orderpay.DepositPurchaseVO;

/**
 * 定金预付支付主体部分
 */

public class OrderCommoditiesDepositPurchaseViewHolderItem implements ItemModel<DepositPurchaseVO> {
    private DepositPurchaseVO model;

    public OrderCommoditiesDepositPurchaseViewHolderItem(DepositPurchaseVO model) {
        this.model = model;
    }

    public int getId() {
        // A null model yields id 0; otherwise the id is the model's hashCode.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public DepositPurchaseVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 101;
    }
}
