/*
 * Wraps one first-level reason with its list position for a picker, and carries the chosen
 * second-level label's index.
 */
package com.netease.talnolor.module.refund.info.model;

import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;

import refund.picker.RefundPickerItem;

/**
 * 一级原因实体；
 */
public class TwoLevelReasonItem implements RefundPickerItem {

    /**
     * -1 means no second-level label has been picked; the content model returns it as is.
     */
    public int secondSelectedIndex = -1;
    public AfterSaleFirstLevelReasonVO firstLevelReasonVO;
    public int index;

    public TwoLevelReasonItem(AfterSaleFirstLevelReasonVO level, int index) {
        this.firstLevelReasonVO = level;
        this.index = index;
    }

    @Override
    public String getContent() {
        return firstLevelReasonVO.firstLevelReasonDesc;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public int getType() {
        // Returns the first-level reason type straight from the wrapped value object.
        return firstLevelReasonVO.firstLevelReasonType;
    }

    @Override
    public String toString() {
        return firstLevelReasonVO.firstLevelReasonDesc;
    }
}
