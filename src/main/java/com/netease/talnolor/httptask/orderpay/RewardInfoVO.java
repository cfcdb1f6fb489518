/*
 * Public-field reward model with flags for use and availability, amounts, a name and a
 * RewardDescVO. Note that returnAmount is a string while the other amounts are doubles.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 云币的信息
 */
public class RewardInfoVO extends BaseModel {

    public boolean useReward;
    public boolean canUse;
    public double rewardAmount;
    public double rewardExpense; //云币的消耗金额
    public String returnAmount; //云币的返现金额
    public String rewardName;
    public RewardDescVO rewardDesc;
}
