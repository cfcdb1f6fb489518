package com.netease.talnolor.httptask.userpage.order;

import com.netease.libs.neimodel.BaseModel;

/**
 * How many of the user's orders are in one status (to pay, to ship, ...): the user page and the
 * order list show it as a badge.
 */
public class OrderStatusNumVO extends BaseModel {
    public int status;
    public int num;

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }
}
