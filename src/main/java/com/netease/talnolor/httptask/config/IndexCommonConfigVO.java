/*
 * Model with three integer timing settings, for index refresh, in-site push and recommendation
 * dynamic cards.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

public class IndexCommonConfigVO extends BaseModel {
    public int indexRefreshTime; // 首页刷新时长
    public int inSitePushTime; // 前台推送时长
    public int rcmdDynamicCardTime; // 推荐流动态卡更新时间
}
