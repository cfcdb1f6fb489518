/*
 * Flag, business type and texts for a first-order refund prompt: title, two buttons, bottom note,
 * cancel tip.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class FirstOrderRefundVO extends BaseModel {
    public boolean hasFirstOrderRefund;
    public int bizType;
    public String title;
    public String leftBtnDesc;
    public String rightBtnDesc;
    public String bottomDesc;
    public String cancelOrderTip;
}
