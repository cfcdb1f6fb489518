package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description:抽奖详情信息(订阅直播页,抽奖条目信息)
 */
public class AppShareLotteryCacheVo extends BaseModel {
    //抽奖ID
    public long id;

    //直播ID
    public long liveId;

    //入口图
    public String entrancePic;
}
