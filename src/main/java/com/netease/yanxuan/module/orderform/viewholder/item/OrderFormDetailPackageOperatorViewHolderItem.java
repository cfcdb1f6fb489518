/*
 * Wraps an OrderPackageDetailVO as a list item with a constant view type, an id from the model's
 * hashCode, and an index accessor.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;

public class OrderFormDetailPackageOperatorViewHolderItem implements ItemModel<OrderPackageDetailVO> {
    private OrderPackageDetailVO mModel;
    private int index;

    public OrderFormDetailPackageOperatorViewHolderItem(OrderPackageDetailVO orderDetailInfoVO) {
        mModel = orderDetailInfoVO;
        this.index = this.index;
    }

    @Override
    public OrderPackageDetailVO getDataModel() {
        return mModel;
    }

    /**
     * Requires a non-null model, since hashCode is called on it directly.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483645;
    }

    public int getIndex() {
        return index;
    }
}
