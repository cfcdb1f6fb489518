/*
 * Declares the leave-form order popup request: a common request task bound to its endpoint, whose
 * reply parses into LeaveFormOrderCrmModel.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class LeaveFormOrderRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/popWindow/leaveFormOrder.json";
    }

    @Override
    public Class getModelClass() {
        return LeaveFormOrderCrmModel.class;
    }
}
