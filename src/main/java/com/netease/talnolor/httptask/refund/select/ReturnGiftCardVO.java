/*
 * Describes one gift card offered for return: its two amounts, picture, serial number, SKU, status
 * text and type, plus checked and disable flags. Every field is private and goes only through
 * plain getters and setters, with no checks or conversions.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;

public class ReturnGiftCardVO extends BaseModel {

    /**
     * Kept as a double alongside faceValue; the class neither compares the two amounts nor rounds
     * either one.
     */
    private double actualPrice;

    private double faceValue;

    private String picUrl;

    private String serialNumber;

    /**
     * A primitive long, so an unset SKU id reads as 0 rather than null.
     */
    private long skuId;

    private String statusDesc;

    private String type;

    /**
     * Both flags start false and are set independently; nothing here keeps a card from being
     * checked and disabled at the same time.
     */
    private boolean checked;

    private boolean disable;

    public double getActualPrice() {
        return actualPrice;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(String type) {
        this.type = type;
    }
}
