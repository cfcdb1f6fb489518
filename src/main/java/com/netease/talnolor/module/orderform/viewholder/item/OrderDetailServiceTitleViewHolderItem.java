/*
 * Wraps an OrderSkuVO as the title item that introduces a service-type product, under a fixed view
 * type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.neimodel.OrderSkuVO;

import common.adapter.ItemModel;

/**
 * 服务类商品的服务介绍标题
 */

public class OrderDetailServiceTitleViewHolderItem implements ItemModel<OrderSkuVO> {

    public OrderSkuVO mVo;


    public OrderDetailServiceTitleViewHolderItem(OrderSkuVO vo) {
        mVo = vo;
    }

    @Override
    public int getViewType() {
        return 2147483615;
    }

    public int getId() {
        // Returns 0 when mVo is null, otherwise its hashCode.
        return mVo != null ? mVo.hashCode() : 0;
    }

    @Override
    public OrderSkuVO getDataModel() {
        return mVo;
    }
}
