/*
 * Data for a share dialog after payment: three amounts kept as display strings plus the share
 * content.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.AppShareVO;

/**
 * @Description:  支付完成后分享弹窗
 */

public class RewardDialogVO extends BaseModel {
    public String realPayAmount; // 实付金额
    public String rewardAmount; // 可得奖励
    public String returnRewardAmount; // 返还奖励金额
    public AppShareVO shareVO; // 分享信息
}
