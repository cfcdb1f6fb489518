/*
 * Wraps the first-order refund popup data as a single field.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class FirstOrderRefundInitVO extends BaseModel {

    public FirstOrderRefundPopWindowVO firstOrderRefundPopWindow;
}
