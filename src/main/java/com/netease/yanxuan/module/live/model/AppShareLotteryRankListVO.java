package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * The ranking of a share lottery.
 */
public class AppShareLotteryRankListVO extends BaseModel {
    public List<AppShareLotteryRankVO> rankList;
}
