/*
 * Holds an order detail's red envelope content and amount, both kept as strings.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class OrderDetailRedEnvelopeVO extends BaseModel {
    public String title;  //红包内容
    public String price;  //红包金额
}
