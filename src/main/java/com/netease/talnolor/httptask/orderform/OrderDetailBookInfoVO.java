/*
 * Booking constraints for an order: a window from startBookTime to endBookTime, stored as long
 * values whose unit is not fixed here, plus tip texts and flags for hourly ranges and booking-only
 * mode.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class OrderDetailBookInfoVO extends BaseModel {

    /**
     * 预约信息描述文案
     */
    public String desc;

    /**
     * 开启小时级别允许选择小时区间
     */
    public boolean supportHourRange;

    /**
     * 细化文案
     */
    public String bookTimeTips;

    /**
     * 最早预约时间
     */
    public long startBookTime;

    /**
     * 最晚预约时间
     */
    public long endBookTime;

    /**
     * 仅支持0元预约
     */
    public boolean onlyBook;

}
