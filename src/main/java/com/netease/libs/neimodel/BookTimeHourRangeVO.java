/*
 * Describes one selectable time slot, with its start and end times and a selected flag.
 */
package com.netease.libs.neimodel;

public class BookTimeHourRangeVO extends BaseModel{
    /**
     * 是否选中时间段
     */
    public boolean enable;
    /**
     * 时间段开始时间
     */
    public long startTime;
    /**
     * 时间段结束时间
     */
    public long endTime;
}
