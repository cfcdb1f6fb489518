package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * 积分入口
 */
public class PointsEntranceVO extends BaseModel {
    /**
     * 类型，1: 签到现金模块
     */
    public int type;

    /**
     * 跳转首页
     */
    public String schemeUrl;
    /**
     * 首页 title/desc
     */
    public String centerDesc;

    /**
     * 1: 签到现金
     */
    public static final int TYPE_CHECK_IN_CASH = 1;
}
