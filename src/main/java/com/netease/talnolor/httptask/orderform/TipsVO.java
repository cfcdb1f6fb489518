package com.netease.talnolor.httptask.orderform;

import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * 查看物流Tips框
 *
 */
public class TipsVO extends BaseStatisticsModel {

    /**
     * 标题 - 0分享给好友
     */
    public String title;

    /**
     * 文案 - 0分享此链接给好友，好友登录即可免费领取
     */
    public String content;
}
