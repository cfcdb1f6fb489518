/*
 * Pairs an order id with its share data. Both values are required at construction and can be
 * replaced later through the setters. The constructor stores shareInfo as given, including null.
 */
package com.netease.yanxuan.module.pay.model;

import com.netease.talnolor.neimodel.AppShareVO;

public class PayCompleteShareModel {

    private long orderId;
    private AppShareVO shareInfo;

    public PayCompleteShareModel(long orderId, AppShareVO shareInfo) {
        this.orderId = orderId;
        this.shareInfo = shareInfo;
    }

    public long getOrderId() {
        return orderId;
    }

    public AppShareVO getShareInfo() {
        return shareInfo;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setShareInfo(AppShareVO shareInfo) {
        this.shareInfo = shareInfo;
    }
}
