/*
 * Holds an order's staff-welfare data: a short and a full description, a scheme link, a discounted
 * price and popup text.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OrderStaffWelfareVO extends BaseModel {

    public String staffSimpleDesc;

    public String staffCompleteDesc;

    public String staffWelfareSchemeUrl;

    public double staffDiscountPrice;

    public StaffWelfarePopVO staffWelfarePop;

}
