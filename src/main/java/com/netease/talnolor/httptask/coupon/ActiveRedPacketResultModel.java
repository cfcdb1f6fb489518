package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;

/**
 * The answer to claiming a red packet: result 1 means claimed; msg is shown to the user.
 */
public class ActiveRedPacketResultModel extends BaseModel {
    public int result;
    public String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
