/*
 * Carries an OrderDetailInfoVO as one list item; getDataModel returns it unchanged, and
 * getViewType returns a constant.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

public class OrderDetailCustomServiceViewHolderItem implements ItemModel<OrderDetailInfoVO> {
    private OrderDetailInfoVO mModel;

    public OrderDetailCustomServiceViewHolderItem(OrderDetailInfoVO orderDetailInfoVO) {
        mModel = orderDetailInfoVO;
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

    /**
     * The id is the model's hashCode, or 0 when the model is null, so a null model never throws
     * here.
     */
    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483631;
    }
}
