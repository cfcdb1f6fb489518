package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * Description:直播列表数据
 */
public class LiveListVO extends BaseModel {
    /**
     * 直播中的列表
     */
    public List<AppLiveListVO> livingList;

    /**
     * 未开始的列表
     */
    public List<AppLiveListVO> preList;
}
