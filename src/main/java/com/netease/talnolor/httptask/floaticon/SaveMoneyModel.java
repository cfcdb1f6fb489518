/*
 * Holds a picture, a scheme URL, an end time and an interval in milliseconds, extra info text, and
 * a nested PromotionNavDetailVO that stays null when unset.
 */
package com.netease.talnolor.httptask.floaticon;

import com.netease.libs.neimodel.BaseModel;

/**
 * 查询存钱线上登录后获取信息接口
 */
public class SaveMoneyModel extends BaseModel {
    public String picUrl;
    public String schemeUrl;
    public long endTime;      // 服务器时间戳，单位毫秒
    public long interval;     // 停留的时间间隔，单位毫秒
    public String extInfo;

    public PromotionNavDetailVO navDetailVo;  // 新版季节活动入口
}
