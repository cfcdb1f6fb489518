package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * The current user's result of a share lottery.
 */
public class AppShareLotteryWinnerVO extends BaseModel {
    public AppShareLotteryDetailVo lotteryInfo;
    public boolean participated;
    public boolean winLottery;
    public boolean winLive;
    public List<AppShareLotteryRankVO> winnerList;
}
