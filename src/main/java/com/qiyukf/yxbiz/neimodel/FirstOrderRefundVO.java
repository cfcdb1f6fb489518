/*
 * Holds a presence flag, a biz type code, and the tip, title, bottom description and two button
 * texts that go with it.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class FirstOrderRefundVO extends BaseModel {
    public boolean hasFirstOrderRefund;
    public String cancelOrderTip;
    public String title;
    public int bizType;
    public String bottomDesc;
    public String leftBtnDesc;
    public String rightBtnDesc;
}
