/*
 * Holds one extra value, an order id stored as a 64-bit long.
 */
package com.netease.talnolor.httptask.home.activitylist;

import com.netease.libs.neimodel.BaseModel;

public class ExtraInfoVO extends BaseModel {

    public long orderId;
}
