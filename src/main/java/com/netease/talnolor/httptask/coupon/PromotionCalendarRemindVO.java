/*
 * Holds the calendar event offered after claiming a coupon, with its time span and reminder times.
 */
package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 领取优惠券-日历提醒模型
 */
public class PromotionCalendarRemindVO extends BaseModel {

    // 日历标题
    public String title;
    // 日历描述内容
    public String content;
    // 触发时机，未来1天、未来1小时
    public List<Long> notifyTime;
    // 日历开始时间
    public long startTime;
    // 日历结束时间
    public long endTime;
    public String pullAppUrl;
}
