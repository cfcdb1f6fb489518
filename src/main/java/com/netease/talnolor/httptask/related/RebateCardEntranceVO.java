/*
 * Holds a jump link, a picture link and a user type as public fields, on BaseStatisticsModel
 * rather than BaseModel.
 */
package com.netease.talnolor.httptask.related;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class RebateCardEntranceVO extends BaseStatisticsModel {
    /**
     * //跳转链接
     */
    public String schemeUrl;
    /**
     * //图片链接
     */
    public String picUrl;
    /**
     * //用户身份（0 白卡用户 1铁卡用户 2金卡用户）
     */
    public int userType;
}
