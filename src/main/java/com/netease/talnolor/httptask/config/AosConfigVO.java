package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * AOS移动应用承载页
 */
public class AosConfigVO extends BaseModel {
    // 是否支持开启沉浸式
    public boolean enableStatusbarImmerse;
}
