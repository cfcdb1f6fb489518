/*
 * Public fields carrying a type code, title, tip, bottom text, two button labels and a presence
 * flag.
 */
package com.netease.libs.neimodel;

public class FirstOrderRefundVO extends BaseModel{

    //一码多单退款信息
    public int bizType;
    public String cancelOrderTip;
    public String title;
    public String bottomDesc;
    public String leftBtnDesc;
    public String rightBtnDesc;
    public boolean hasFirstOrderRefund;
}
