package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * One row of a share lottery's ranking: who, and the rank text.
 */
public class AppShareLotteryRankVO extends BaseModel {
    public String nickname;
    public String rankDesc;
}
