/*
 * Wraps a first-level reason as a picker row that carries its list position and, in
 * secondSelectedIndex, which second-level label was picked.
 */
package com.netease.yanxuan.module.refund.info.model;

import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;

import app.refund.picker.PickerItem;

public class TwoLevelReasonItem implements PickerItem {
    public AfterSaleFirstLevelReasonVO firstLevelReasonVO;
    /**
     * secondSelectedIndex starts at -1, meaning no second-level label is picked; the constructor
     * sets index.
     */
    public int index, secondSelectedIndex = -1;

    public TwoLevelReasonItem(AfterSaleFirstLevelReasonVO firstLevelReasonVO, int index) {
        this.firstLevelReasonVO = firstLevelReasonVO;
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
        // Like getContent, this needs a non-null firstLevelReasonVO.
        return firstLevelReasonVO.firstLevelReasonType;
    }

    @Override
    public String toString() {
        return firstLevelReasonVO.firstLevelReasonDesc;
    }
}
