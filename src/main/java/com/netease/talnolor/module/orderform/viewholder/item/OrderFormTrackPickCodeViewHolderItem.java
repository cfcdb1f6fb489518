/*
 * Wraps one DeliveryCabinetVO as a pick-code row, exposing it through getDataModel and a
 * hash-based id.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.DeliveryCabinetVO;

public class OrderFormTrackPickCodeViewHolderItem implements ItemModel<DeliveryCabinetVO> {

    private DeliveryCabinetVO mVo;

    public OrderFormTrackPickCodeViewHolderItem(DeliveryCabinetVO vo) {
        mVo = vo;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_TYPE_ORDER_FORM_PICK_CODE;
    }

    public int getId() {
        // A null vo gives id 0. Otherwise the id is the vo's hashCode, so two items wrapping equal
        // DeliveryCabinetVO objects report the same id.
        return mVo == null ? 0 : mVo.hashCode();
    }

    @Override
    public DeliveryCabinetVO getDataModel() {
        return mVo;
    }
}
