/*
 * Carries the member-card expiry reminder for the user center: message, prefix text, jump url and
 * an int type.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * @site : 个人中心 会员卡即将到期提醒
 */

public class McNotifyVO extends BaseStatisticsModel {
    public String notifyMsg; // 提醒语内容
    public String prefix; // 前置
    public String schemeUrl;
    public int type;
}
