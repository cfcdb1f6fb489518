package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

/**
 * The customer-service entry of an order: hotline and online hours.
 */
public class KefuVO extends BaseModel {

    public String tel;

    public String onlineTime;
}
