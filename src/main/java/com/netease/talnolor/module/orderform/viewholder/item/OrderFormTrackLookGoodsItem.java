/*
 * Wraps a DeliveryVO for the look-goods row. It uses the same data type as the company header, but
 * getViewType selects a different layout, so one delivery can feed both rows.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.DeliveryVO;

public class OrderFormTrackLookGoodsItem implements ItemModel<DeliveryVO> {

    private DeliveryVO mModel;

    public OrderFormTrackLookGoodsItem(DeliveryVO model) {
        mModel = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_ITEM_TRACK_LOOK_GOODS_LAYOUT;
    }

    public int getId() {
        // A null model gives id 0. Otherwise the id is the model's hashCode, so it matches the id
        // of a company-header item that wraps an equal DeliveryVO.
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public DeliveryVO getDataModel() {
        return mModel;
    }
}
