/*
 * Holds cash reward text: a name, a reward value and a value description, all strings.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ShoppingRewardVO extends BaseModel {

    public String name; //现金回馈文案
    public String rewardValue; //现金回馈价
    public String rewardDesc; //现金回馈价描述


}
