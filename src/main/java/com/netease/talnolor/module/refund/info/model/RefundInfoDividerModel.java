/*
 * Holds a divider's height and message as a plain settable pair; the no-argument constructor
 * leaves the height 0 and the message null.
 */
package com.netease.talnolor.module.refund.info.model;

public class RefundInfoDividerModel {
    private int dividerHeight;
    private String dividerMsg;

    public RefundInfoDividerModel(int dividerHeight, String dividerMsg) {
        this.dividerHeight = dividerHeight;
        this.dividerMsg = dividerMsg;
    }

    public RefundInfoDividerModel() {
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public String getDividerMsg() {
        return dividerMsg;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerMsg(String dividerMsg) {
        this.dividerMsg = dividerMsg;
    }
}
