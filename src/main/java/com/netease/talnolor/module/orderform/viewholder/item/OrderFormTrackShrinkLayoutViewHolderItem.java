/*
 * Wraps one ShrinkInfoVO as a shrunk-layout row and returns it from getDataModel so the bound view
 * can read it.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.ShrinkInfoVO;

public class OrderFormTrackShrinkLayoutViewHolderItem implements ItemModel<ShrinkInfoVO> {

    private ShrinkInfoVO mVo;

    public OrderFormTrackShrinkLayoutViewHolderItem(ShrinkInfoVO vo) {
        mVo = vo;
    }

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_ITEM_SHRUNK_LAYOUT;
    }

    public int getId() {
        // A null vo gives id 0. Otherwise the id is the vo's hashCode, so two items wrapping equal
        // ShrinkInfoVO objects report the same id.
        return mVo == null ? 0 : mVo.hashCode();
    }

    @Override
    public ShrinkInfoVO getDataModel() {
        return mVo;
    }

}
