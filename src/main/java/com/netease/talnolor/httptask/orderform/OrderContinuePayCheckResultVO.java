package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

/**
 * 重新购买的结果
 */
public class OrderContinuePayCheckResultVO extends BaseModel {

    /**
     * canPay : 是否可以重新购买
     */
    public boolean canPay;

    /**
     * tipMsg : 提示或弹窗的内容
     */
    public String tipMsg;

}
