/*
 * Result holder with the business response string and a flag for showing pay success info.
 */
package com.netease.epay.sdk.creditpay.model;

public class QuhuaActivatePayResp {
    /**
     * 业务返回结果
     */
    public String businessResp;

    /**
     * 是否显示支付成功信息
     */
    public boolean isShowPaySuccessInfo;
}
