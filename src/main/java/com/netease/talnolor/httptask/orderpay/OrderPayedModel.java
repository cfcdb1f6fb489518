/*
 * Holds four payment-related strings, bizParamInfo, ewOrderId, payUrl and platformId, each behind
 * a plain getter and setter. Nothing is parsed or validated, so payUrl may be null or empty and
 * callers must check before using it.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OrderPayedModel extends BaseModel {

    private String bizParamInfo;
    private String ewOrderId;
    private String payUrl;
    private String platformId;

    public String getBizParamInfo() {
        return bizParamInfo;
    }

    public String getEwOrderId() {
        return ewOrderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setBizParamInfo(String bizParamInfo) {
        this.bizParamInfo = bizParamInfo;
    }

    public void setEwOrderId(String ewOrderId) {
        this.ewOrderId = ewOrderId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
