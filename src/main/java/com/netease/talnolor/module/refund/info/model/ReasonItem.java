/*
 * Wraps one after-sale reason with its list position so a refund picker can show the reason text
 * and report which entry was chosen.
 */
package com.netease.talnolor.module.refund.info.model;

import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;

import refund.picker.RefundPickerItem;

public class ReasonItem implements RefundPickerItem {

    public AfterSaleReasonVO reasonVO;
    public int index;

    public ReasonItem(AfterSaleReasonVO reasonVO, int index) {
        this.reasonVO = reasonVO;
        this.index = index;
    }

    @Override
    public String getContent() {
        // getContent and toString both return reasonDesc, so the picker label and any string
        // conversion show the same text.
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
