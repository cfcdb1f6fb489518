package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderRetainVO extends BaseModel {
    /**
     * Null when absent; test with Boolean.TRUE.equals to avoid a NullPointerException on unboxing.
     */
    public Boolean showDialog; //是否向用户弹出弹窗 true:弹 false:不弹
    public String title; //弹窗标题
    public String desc; //挽留弹窗标题
    public String cancelBtn; //点击按钮
    public String continueBtn; //点击继续支付，点空白处也是，UI上没展示，逻辑上和继续支付点击前往收银台一致
    public Long endTime; //倒计时结束 本地时间
    public List<OrderRetainUseRedPacketVO> redPacketList; //提供给用户的红包列表，预占红包的的列表
    public List<UserCouponVO> couponList;   //此单最优的一张券，预占到用户
    public Double saveMoney;   //用户使用红包和优惠券一共节省的钱
    public Object extra; //全链路抽取和保留的信息
    /**
     * Null (field absent) is separate from 0 (order not found).
     */
    public Integer userType;//该笔订单的用户是新老用户: 1新客   2老客   0-未知  (订单没查到，取值为0)
}
