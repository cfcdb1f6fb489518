/*
 * Carries one guide-area entry for the user center bottom navigation: int type codes, texts,
 * picture, jump url and a long remaining time, on the statistics base model.
 */
package com.netease.talnolor.httptask.userpage.order;

import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * @site : 个人中心底导航（原订单页引导测评）
 */

public class UserCenterGuideAreaVO extends BaseStatisticsModel {
    public int type;    // 引导类型
    public int timeType; // 时间类型
    public String time;
    public String desc;
    public String itemName;
    public String picUrl;
    public String schemeUrl;
    public long remainTime; // 剩余时间
}
