/*
 * Plain data holder for a share lottery's prize and the list of winning user ids for one live and
 * lottery.
 */
package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AppShareWinnerVo extends BaseModel {
    public long liveId;
    public String prizeName;
    public String prizePic;
    public String prizeExplainDescription;
    public int ruleType;
    public List<Long> userId;
    public long lotteryId;
}
