/*
 * Holds the booking data for an item: the edit flag, the chosen time in milliseconds, the allowed
 * start and end times, labels and tips. It also holds flags for time slots and for booking only,
 * and the selected slot is kept in bookHourRange.
 */
package com.netease.libs.neimodel;

public class ItemBookInfoVO extends BaseModel{
    /**
     * 是否展示编辑键
     */
    public boolean canEdit;
    /**
     * 预约配送时间,单位:毫秒
     */
    public long bookTime;

    /**
     * 预约时间起点（时间戳）
     */
    public long startBookTime;

    /**
     * 预约时间终点（时间戳）
     */
    public long endBookTime;
    /**
     * 预约时间标题文案
     */
    public String bookTitle;
    /**
     * 预约时间描述文案
     */
    public String desc;
    /**
     * 是否需要餐别
     */
    public boolean supportHourRange;
    /**
     * 是否只能预约
     */
    public boolean onlyBook;
    /**
     * 餐别
     */
    public BookTimeHourRangeVO bookHourRange;
    /**
     * 预约点击按钮跳转文案
     */
    public String canBookTip;
    /**
     * 说明文案
     */
    public String bookTimeTips;
}
