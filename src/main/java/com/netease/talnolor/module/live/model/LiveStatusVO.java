package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description: 直播状态信息
 */
public class LiveStatusVO extends BaseModel {

    /**
     * 直播获赞量
     */
    public int likeCount;

    /**
     * 直播在看量，5W
     */
    public String viewCount;
}
