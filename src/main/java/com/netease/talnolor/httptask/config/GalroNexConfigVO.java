package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 系统推送开启弹窗配置
 */
public class GalroNexConfigVO extends BaseModel {

    // 开始时间
    public long startTime;
    // 结束时间
    public long endTime;

    // 唤起场景列表
    public List<GalroNexSceneVO> sceneList;
}
