package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OrderRetainUseRedPacketVO extends BaseModel {
    /**
     * All fields are boxed and null when absent; unboxing a null throws NullPointerException.
     */
    public Long id;
    public String name; //名称
    public Double price; // 金额
    public String conditionDesc; // 面值
    public Long validStartTime; // 开始使用时间
    public Long validEndTime;  // 结束使用时间
    public Long expiryTime;  // 过期时间
    public Long createTime;  // 创建时间
    public Long useTime;  //使用时间
    public Long redPacketId; //红包id
}
