package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * @description 超级省钱月卡
 */

public class SuperMcEntranceVO extends BaseStatisticsModel {
    /**
     * 超级省钱月卡名称
     */
    public String superMcName;
    /**
     * 跳转连接
     */
    public String jumpUrl;
    /**
     * 月卡是否开通
     */
    public boolean open;
    /**
     * 超级省钱月卡状态码
     */
    public int status;
    /**
     * 超级省钱月卡状态描述
     */
    public String statusDesc;
    /**
     * 是否显示送礼icon
     */
    public boolean showGiftIcon;

}
