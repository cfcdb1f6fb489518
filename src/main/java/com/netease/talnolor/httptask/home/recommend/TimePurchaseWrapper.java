/*
 * Holds a single TimePurchaseIndexVO2 in its timePurchaseIndex field.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

public class TimePurchaseWrapper extends BaseModel {
    public TimePurchaseIndexVO2 timePurchaseIndex;
}
