/*
 * Holds item reward data: a RewardDescVO from the orderpay package, plus reward amount and text
 * strings.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.RewardDescVO;

public class ItemRewardVO extends BaseModel {
    public RewardDescVO rewardDesc;
    public String rewardAmount; //奖励金额
    public String rewardText; //奖励金额文案
}
