/*
 * Wraps a points claim result string together with the popup content to show for it.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import androidx.annotation.Keep;

import com.netease.libs.neimodel.BaseModel;

@Keep
public class ReceivePointsVO extends BaseModel {
    /**
     * 领取积分弹窗展示内容
     */
    public PointReceivedVO pointReceivedVO;

    /**
     * 积分领取结果
     */
    public String result;
}
