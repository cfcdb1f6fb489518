/*
 * Plain data holder whose public fields record an address, URL, timing costs, redirect and retry
 * counts, and CDN path, with no logic of its own.
 */
package com.netease.yanxuan.module.live.player.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * http 请求信息数据
 */
public class ConnectInfo extends BaseModel{
    public String ip;
    public String url;
    public int connectCost;
    public int dnsCost;
    public int redirectCount;
    public int retryCount;
    public long time;
    public int openCost;
    public String cdnVia;

}
