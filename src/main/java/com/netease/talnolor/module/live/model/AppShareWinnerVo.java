package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * Description:分享中奖名单
 */
public class AppShareWinnerVo extends BaseModel {
    /**
     * 直播ID
     */
    public long liveId;

    /**
     * 预览图
     */
    public String prizePic;

    /**
     * 奖品信息
     */
    public String prizeExplainDescription;

    /**
     * 奖品名称
     */
    public String prizeName;

    /**
     * 中奖用户 ID
     */
    public List<Long> userId;
}
