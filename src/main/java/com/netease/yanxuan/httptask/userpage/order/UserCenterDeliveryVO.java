/*
 * Statistics-capable model for one delivery entry in the user center: a description, picture, jump
 * link and time text.
 */
package com.netease.yanxuan.httptask.userpage.order;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class UserCenterDeliveryVO extends BaseStatisticsModel {
    /* 物流描述 */
    public String desc;
    /* 图片地址 */
    public String picUrl;
    /* 跳转链接 */
    public String schemeUrl;
    /* 时间文案 */
    public String time;
}
