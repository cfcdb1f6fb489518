package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * 好评相关配置
 */
public class PraiseConfigVO extends BaseModel {

    // 流程配置{1-弹出并检测版本, 0-弹出不检测版本, -1-不弹出只检测版本}
    public int popUpSwitch;
    // 检测app版本
    public String popUpVersion;
    // 弹窗文案内容
    public String content;
}
