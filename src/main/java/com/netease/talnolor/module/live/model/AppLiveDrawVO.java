package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * 抽奖信息，直播间抽奖入口以及轮询时下发
 */
public class AppLiveDrawVO extends BaseModel {

    //抽奖id
    public long id;

    //发放方式
    //0:关注缺省
    //1:幸运观众
    //2:口令抽奖
    public int grantType;

    //抽奖倒计时
    public long countdownTime;

    //图片
    public String picUrl;

    //仅显示入口
    public boolean showEntryOnly;
}
