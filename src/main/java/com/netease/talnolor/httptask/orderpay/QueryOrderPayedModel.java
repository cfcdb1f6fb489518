package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * Answer of isOrderPayed.json: whether the order is already paid.
 */
public class QueryOrderPayedModel extends BaseModel {

    public boolean result;

    public boolean getResult() {
        return result;
    }
}
