/*
 * Holds the reply to an order submit: a second count, a URL and an order id.
 */
package com.netease.talnolor.httptask.orderpay.lightspmc;

import com.netease.libs.neimodel.BaseModel;

/**
 * 极简会员结果
 */
public class EasyMemOrderSubmitResult extends BaseModel {
    public int second;
    public String url;
    public long orderId;
}
