/*
 * Collects a gift card return request: contact name and mobile, reason text and id, order and
 * package ids, and the card list. Fields are public and mirrored by getter and setter pairs that
 * do no checks.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ReturnGiftCardRequestVO extends BaseModel {
    /**
     * 姓名
     */
    public String name = "";

    /**
     * 电话
     */
    public String mobile = "";

    /**
     * 原因
     */
    public String reason = "";

    /**
     * 卡券列表
     */
    public List<ReturnGiftCardVO> giftcardList;
    /**
     * 订单编号
     */
    public long orderId;
    /**
     * 原因描述
     */
    public String reasonDesc = "";
    /**
     * 套餐id
     */
    public long packageId;

    /**
     * Unlike the other reason strings, reasonId has no initializer, so it stays null until set.
     */
    public String reasonId;

    public List<ReturnGiftCardVO> getGiftcardList() {
        return giftcardList;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getPackageId() {
        return packageId;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setGiftcardList(List<ReturnGiftCardVO> giftcardList) {
        this.giftcardList = giftcardList;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }
}
