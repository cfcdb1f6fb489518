/*
 * Holds one calendar notification: title, content, begin and end times, and an offset that is
 * added to the current time to get the notify moment. The times are boxed Long values, so each may
 * be null and the getters then return null, not zero. Unboxing a null value in arithmetic throws a
 * NullPointerException.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

/**
 * 日历通知事件
 */
public class NotifyEvent extends BaseModel {

    /**
     * 活动标题
     */
    private String mTitle;
    /**
     * 活动描述
     */
    private String mContent;
    /**
     * 活动开始时间
     */
    private Long mBeginTime;
    /**
     * 活动结束时间
     */
    private Long mEndTime;
    /**
     * 在当前时间加此值表示通知时间
     */
    private Long mNotifyTime;

    public Long getBeginTime() {
        return mBeginTime;
    }

    public String getContent() {
        return mContent;
    }

    public Long getEndTime() {
        return mEndTime;
    }

    public Long getNotifyTime() {
        return mNotifyTime;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Accepts null, which leaves the begin time absent.
     */
    public void setBeginTime(Long mBeginTime) {
        this.mBeginTime = mBeginTime;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setEndTime(Long mEndTime) {
        this.mEndTime = mEndTime;
    }

    /**
     * Stored as given; this class never adds the offset to the current time itself.
     */
    public void setNotifyTime(Long mNotifyTime) {
        this.mNotifyTime = mNotifyTime;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
