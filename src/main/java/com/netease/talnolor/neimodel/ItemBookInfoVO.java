/*
 * Booking details for an item: the booked time, whether it can be edited, the bookable window,
 * display tips and description, and an hour range beside the supportHourRange flag. Booked and
 * window times are millisecond timestamps, and nothing here checks that bookTime lies inside the
 * window.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class ItemBookInfoVO extends BaseModel {
    /**
     * 预约标题
     */
    public String bookTitle;

    /**
     * 预约时间戳，毫秒
     */
    public long bookTime;

    /**
     * 是否可编辑预约时间
     */
    public boolean canEdit;

    /**
     * 预约时间的显示文案
     */
    public String bookTimeTips;

    /**
     * 仅需预约
     */
    public boolean onlyBook;

    /**
     * 可预约开始时间，毫秒
     */
    public long startBookTime;

    /**
     * 可预约结束时间，毫秒
     */
    public long endBookTime;

    /**
     * 可预约提示
     */
    public String canBookTip;

    /**
     * 预约说明详情
     */
    public String desc;

    /**
     * 支持小时预约
     */
    public boolean supportHourRange;

    /**
     * 商品小时预约范围信息
     */
    public BookTimeHourRangeVO bookHourRange;

}
