/*
 * Plain data holder pairing a share lottery's details with its rank information and a token.
 */
package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

public class LiveLotteryDetailVO extends BaseModel {
    public String token;

    public AppShareLotteryDetailVo detailVo;
    public AppShareLotteryRankListVO rankInfo;
}
