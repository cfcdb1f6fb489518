/*
 * Describes one time slot offered in a pickup time dropdown.
 */
package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;

/**
 * 时间段选择
 *
 */
@SuppressWarnings("unused")
public class TimeSelectVO extends BaseModel {

    public int sortId;

    /**
     * 时间选择 例如：9:00-12:00
     */
    public String time;

    /**
     * 时间段下拉框初始化时，是否选中该时间段
     */
    public boolean selectFlag;

    /**
     * Returns only the slot text, or null when time is unset.
     */
    @Override
    public String toString() {
        return time;
    }
}
