/*
 * Holds the calendar for a big-promotion floor: a message, picture URLs for the before and after
 * states, and the NotifyEvent list. The getters and setters store and return references exactly as
 * given, with no copying and no null checks.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 大促活动楼层使用的日历
 */

public class BigPromotionCalendarVO extends BaseModel {

    private String mMessage;
    private String mPicUrlBefore;
    private String mPicUrlAfter;
    /**
     * May be null when no events were set, so callers should check it before iterating.
     */
    private List<NotifyEvent> mNotifyList;

    public String getMessage() {
        return mMessage;
    }

    public List<NotifyEvent> getNotifyList() {
        return mNotifyList;
    }

    public String getPicUrlAfter() {
        return mPicUrlAfter;
    }

    public String getPicUrlBefore() {
        return mPicUrlBefore;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setNotifyList(List<NotifyEvent> mNotifyList) {
        this.mNotifyList = mNotifyList;
    }

    public void setPicUrlAfter(String mPicUrlAfter) {
        this.mPicUrlAfter = mPicUrlAfter;
    }

    public void setPicUrlBefore(String mPicUrlBefore) {
        this.mPicUrlBefore = mPicUrlBefore;
    }
}
