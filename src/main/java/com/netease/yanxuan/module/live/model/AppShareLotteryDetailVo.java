/*
 * Plain data holder for one share lottery: its prize, popup texts and button, rule type and
 * status, and its id, live id and start and end times.
 */
package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

public class AppShareLotteryDetailVo extends BaseModel {

    public String detailPopTime;
    public String detailPopDescription;
    public String prizeName;
    public String prizePic;
    public String prizeExplainDescription;
    public int ruleType;
    public boolean haveLottery;
    public int status;
    public String detailPopButton;
    public long id;
    public long liveId;
    public long lotteryEndTime;
    public long lotteryStartTime;
}
