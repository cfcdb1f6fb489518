/*
 * Data for an order discount popup: a title, a subtitle and a list of activity entries, held in
 * public fields with no logic.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 本类对应模块：订单价格优惠弹窗
 */
public class OrderCommonAlert2VO extends BaseModel {

    public String title; //主标题，优惠金额明细
    public String subtitle; //副标题，例如:细则

    /**
     * Null unless assigned; nothing here defaults it to an empty list.
     */
    public List<ActivityDescVO> activityList; // 活动列表
}
