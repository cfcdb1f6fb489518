/*
 * Describes a divider row by its height and optional text; the two-argument constructor sets both
 * through the setters.
 */
package com.netease.yanxuan.module.refund.info.model;

public class RefundInfoDividerModel {
    public int dividerHeight;
    public String dividerMsg;//分割线上的文字
    public RefundInfoDividerModel(int dividerHeight,String dividerMsg){
        setDividerHeight(dividerHeight);
        setDividerMsg(dividerMsg);
    }

    /**
     * Leaves the height at 0 and the text null until the setters are called.
     */
    public RefundInfoDividerModel() {
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public String getDividerMsg() {
        return dividerMsg;
    }

    public void setDividerMsg(String dividerMsg) {
        this.dividerMsg = dividerMsg;
    }
}
