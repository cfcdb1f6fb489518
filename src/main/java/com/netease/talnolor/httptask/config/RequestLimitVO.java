package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 限流请求
 */
public class RequestLimitVO extends BaseModel {

    // 场景id
    public int scene;
    // 时间间隔
    public long interval;
    // 降级比例 (0到100之间，数字意思就是百分之多少的降级概率)
    public int lossRate;
    // 开关，true-开，false-关
    public boolean enable;
}
