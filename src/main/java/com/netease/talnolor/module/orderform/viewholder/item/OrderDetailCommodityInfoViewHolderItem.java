/*
 * Wraps an OrderSkuVO as the list item for a product's picture and description; the second
 * constructor first stamps the order detail id and the local package id onto the SKU.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.neimodel.OrderSkuVO;

import common.adapter.ItemModel;

/**
 * 商品的图片信息+描述信息
 */
public class OrderDetailCommodityInfoViewHolderItem implements ItemModel<OrderSkuVO> {

    public OrderDetailCommodityInfoViewHolderItem(OrderSkuVO model) {
        this.mModel = model;
    }

    @Override
    public int getViewType() {
        return 2147483639;
    }

    public int getId() {
        // A null model makes this throw NullPointerException.
        return mModel.hashCode();
    }

    @Override
    public OrderSkuVO getDataModel() {
        return mModel;
    }

    public OrderSkuVO mModel;

    /**
     * 加入PKG和订单信息
     *
     * @param model
     * @param orderDetailId
     * @param localPackageId
     */
    public OrderDetailCommodityInfoViewHolderItem(OrderSkuVO model, long orderDetailId, long localPackageId) {
        this.mModel = model;
        // Changes the caller's OrderSkuVO in place, so the ids stay on that object; a null model
        // throws here.
        mModel.setOrderDetailId(orderDetailId);
        mModel.setLocalPackageId(localPackageId);
    }
}
