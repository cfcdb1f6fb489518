package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 卡券对象信息
 */

public class TicketDetailVO extends BaseModel {
    /**
     * The unit of balance depends on type, so check type before formatting balance.
     */
    public int type;  //卡券类型
    public String serialNumber;  //序列号
    //余额，如果是淘宝卡 - 分为单位，其他的为 元
    public double balance;
    public String usefulScope;  //卡券适用范围描述
    //是否可以使用
    public boolean useful;

    public String  notSuitableItems;

    public long validEndTime; //有效期结束时间
}
