package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 分享配置
 */
public class ShareToastVO extends BaseModel {
    // 拼团入参Toast弹框更新时间间隔
    public long interval;
}
