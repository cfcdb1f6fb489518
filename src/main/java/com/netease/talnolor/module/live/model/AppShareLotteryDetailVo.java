package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description:抽奖详情信息(订阅直播页,用户点击抽奖按钮后的抽奖详情)
 */
public class AppShareLotteryDetailVo extends BaseModel {
    //抽奖ID
    public long id;

    //直播ID
    public long liveId;

    //奖品图片
    public String prizePic;

    //奖品名称
    public String prizeName;

    //抽奖状态 1:进行中 2:已结束
    public int status;

    //奖品说明
    public String prizeExplainDescription;

    //按钮文案
    public String detailPopButton;

    //获奖文案
    public String detailPopDescription;

    //开奖文案 ======天===時===分===秒後開獎
    public String detailPopTime;

    //是否获奖输过，走分享模板赋值
    public boolean haveLottery;

    //抽奖开始时间
    public long lotteryStartTime;

    //抽奖结束时间
    public long lotteryEndTime;
}
