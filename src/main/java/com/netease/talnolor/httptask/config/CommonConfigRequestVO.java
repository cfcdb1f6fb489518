package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * 通用配置请求实体对象
 */
public class CommonConfigRequestVO extends BaseModel {

    // 请求配置名
    public String configName;
    // 版本
    public String configVersion;
}
