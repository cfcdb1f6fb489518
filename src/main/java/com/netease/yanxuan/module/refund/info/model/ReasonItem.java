/*
 * Wraps one AfterSaleReasonVO with its list position, so a picker can show the reason's
 * description and report which row was chosen.
 */
package com.netease.yanxuan.module.refund.info.model;

import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;

import app.refund.picker.PickerItem;

/**
 * 功能：picker-view模块，理由的item
 */
public class ReasonItem implements PickerItem {

    public AfterSaleReasonVO reasonVO;
    public int index;

    public ReasonItem(AfterSaleReasonVO reasonVO, int index) {
        this.reasonVO = reasonVO;
        this.index = index;
    }

    @Override
    public String getContent() {
        // Reads reasonDesc through reasonVO, so a null reasonVO makes both this method and
        // toString throw.
        return reasonVO.reasonDesc;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return reasonVO.reasonDesc;
    }

}
