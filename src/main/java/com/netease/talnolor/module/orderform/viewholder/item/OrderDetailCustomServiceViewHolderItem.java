/*
 * Wraps an OrderDetailInfoVO as the list item for the online customer-service area that closes the
 * product list, with a fixed view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import common.adapter.ItemModel;

/**
 * 商品列表最后的在线客服区域
 */

public class OrderDetailCustomServiceViewHolderItem implements ItemModel<OrderDetailInfoVO> {

    public OrderDetailInfoVO mModel;

    public OrderDetailCustomServiceViewHolderItem(OrderDetailInfoVO infoVO) {
        this.mModel = infoVO;
    }

    @Override
    public int getViewType() {
        return 2147483631;
    }

    public int getId() {
        // Returns 0 when no model is set, otherwise the model's hashCode.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public OrderDetailInfoVO getDataModel() {
        return mModel;
    }

}
