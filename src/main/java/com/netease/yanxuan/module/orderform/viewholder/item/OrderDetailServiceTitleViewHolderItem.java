/*
 * Wraps an OrderSkuVO as a list item under its own constant view type, returning the SKU as given.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSkuVO;

public class OrderDetailServiceTitleViewHolderItem implements ItemModel<OrderSkuVO> {
    private OrderSkuVO mVo;

    public OrderDetailServiceTitleViewHolderItem(OrderSkuVO vo) {
        mVo = vo;
    }

    @Override
    public OrderSkuVO getDataModel() {
        return mVo;
    }

    /**
     * A null SKU gives id 0 instead of throwing.
     */
    public int getId() {
        return mVo == null ? 0 : mVo.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483615;
    }
}
