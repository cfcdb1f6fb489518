/*
 * Wraps an OrderSkuVO as a list item, and can stamp order detail and local package ids onto it.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSkuVO;

public class OrderDetailCommodityInfoViewHolderItem implements ItemModel<OrderSkuVO> {

    private OrderSkuVO mModel;

    public OrderDetailCommodityInfoViewHolderItem(OrderSkuVO orderSku) {
        mModel = orderSku;
    }

    @Override
    public OrderSkuVO getDataModel() {
        return mModel;
    }

    /**
     * There is no null check here, so the SKU must be non-null.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483639;
    }

    /**
     * Mutates the caller's OrderSkuVO itself, so every other holder of that object sees both ids.
     */
    public OrderDetailCommodityInfoViewHolderItem(OrderSkuVO orderSku, long orderDetailId, long localPackageId) {
        this.mModel = orderSku;
        mModel.setOrderDetailId(orderDetailId);
        mModel.setLocalPackageId(localPackageId);
    }
}
