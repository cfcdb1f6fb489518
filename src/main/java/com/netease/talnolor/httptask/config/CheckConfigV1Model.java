package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description common/checkConfig接口响应实体
 */
public class CheckConfigV1Model extends BaseModel {

    // 好评弹框配置
    public PraiseConfigVO praiseConfig;
}
