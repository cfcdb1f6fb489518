/*
 * Holds a single purchase countdown description string for an item.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ItemPreemptionVO extends BaseModel {
    public String buyDesc;//购买倒计时描述
}
