/*
 * Holds the reward text shown after payment (amount, leading text and time), plus a scheme URL to
 * jump to.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

public class PayCompleteRewardVO extends BaseModel {

    // 展示文案：利息
    public String rewardAmount;
    // 展示文案：首字
    public String rewardText;
    // 展示文案：时间
    public String rewardTimeText;
    // 跳转协议
    public String schemeUrl;
}
