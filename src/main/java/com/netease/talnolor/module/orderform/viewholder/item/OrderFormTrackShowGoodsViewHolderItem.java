/*
 * Wraps one OrderSkuVO as a show-goods row and returns that same SKU object from getDataModel for
 * binding.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSkuVO;

public class OrderFormTrackShowGoodsViewHolderItem implements ItemModel<OrderSkuVO> {

    private OrderSkuVO mVo;

    public OrderFormTrackShowGoodsViewHolderItem(OrderSkuVO vo) {
        mVo = vo;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_TYPE_ORDER_DETAIL_FORM_TRACK_SHOW_GOODS;
    }

    public int getId() {
        // A null vo gives id 0. Otherwise the id is the vo's hashCode, so two items wrapping equal
        // OrderSkuVO objects report the same id.
        return mVo == null ? 0 : mVo.hashCode();
    }

    @Override
    public OrderSkuVO getDataModel() {
        return mVo;
    }
}
