package com.netease.talnolor.httptask.popWindow;

import com.netease.libs.neimodel.BaseModel;

/**
 * 红包雨
 */

public class RedEnvelopeRainModel extends BaseModel {

    /**
     * 是否展示红包雨
     */
    public boolean entrance;

    /**
     * 落红包的链接
     */
    public String tipUrl;

    /**
     * 红包雨落红包的版本，版本不一致时要将之前本地的红包雨数据清空并更新最新的红包雨数据
     */
    public String version;

    /**
     * 还剩最后一波标识：true 还剩最后一波,false 还剩第N波 弹气泡；
     */
    public boolean lastFlag;

    /**
     * 活动跳转链接
     */
    public String activityUrl;

    /**
     * 红包雨开始时间，该时间前挂载悬浮按钮
     */
    public long startTime;

    /**
     * 红包雨结束时间 该时间后无论任何情况都不显示悬浮按钮
     */
    public long endTime;

    /**
     * 当前时间
     */
    public long currentTime;
}
