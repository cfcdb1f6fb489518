/*
 * Shipping address data for an order, including email and zip code, plus a separate recharge
 * mobile and its operator; shipAddressId defaults to 0.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class OrderAddressVO extends BaseModel {

    public String email;
    public String fullAddress;
    public String mobile;    //收货人号码
    public String name;
    public String rechargeMobile;    // 充值手机号码
    public String rechargeMobileOperator;    // 充值手机号码运营商
    public long shipAddressId;
    public String zipCode;   //收货人邮编

}
