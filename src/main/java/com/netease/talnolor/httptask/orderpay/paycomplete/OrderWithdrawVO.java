/*
 * Holds a withdraw card's status, amount text, icon, scheme link and extra JSON, where the status
 * takes one of the six int constants declared here.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * @Description: 提现
 */

public class OrderWithdrawVO extends BaseStatisticsModel {

    //等待拆现
    public static final int WAITING_OPEN = 1;

    //拆现中
    public static final int OPENING = 2;

    //拆现完成
    public static final int WITHDRAW_DONE = 3;

    //拆现失败
    public static final int WITHDRAW_FAIL = 4;

    //拆现结束（活动已结束）
    public static final int WITHDRAW_FINISH = 5;

    //拆现已拆过，新用户未领钱，活动未结束卡片一直存在
    public static final int WITHDRAW_GET_MONEY_DONE_BUG_ACTIVITY_NOT_FINISH = 6;

    /**
     * Expected to match one of the constants 1 to 6; left unset it stays 0, which matches none of
     * them.
     */
    public int orderWithdrawStatus;

    public String moneyCount;

    public String iconUrl;

    public String schemeUrl;

    public JSONObject extra;



}
