/*
 * Wraps one OrderDepositPurchaseVO as an item for the order detail list.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;
import com.netease.libs.neimodel.OrderDepositPurchaseVO;

public class OrderDetailDepositViewHolderItem implements ItemModel<OrderDepositPurchaseVO> {
    private OrderDepositPurchaseVO mVO;

    public OrderDetailDepositViewHolderItem(OrderDepositPurchaseVO depositPurchaseVO) {
        mVO = depositPurchaseVO;
    }

    public int getId() {
        // Uses the VO's hash code as the id, or 0 when no VO was given.
        return mVO == null ? 0 : mVO.hashCode();
    }

    @Override
    public OrderDepositPurchaseVO getDataModel() {
        return mVO;
    }

    @Override
    public int getViewType() {
        // Every instance returns this same constant view type.
        return 2147483616;
    }
}
