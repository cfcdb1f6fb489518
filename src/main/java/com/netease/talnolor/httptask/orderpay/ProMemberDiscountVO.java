/*
 * Pairs a member discount price with a tip text.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class ProMemberDiscountVO extends BaseModel {
    public double price;
    public String tip;
}
