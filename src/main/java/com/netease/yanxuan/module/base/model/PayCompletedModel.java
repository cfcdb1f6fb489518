/*
 * Reports the payment outcome for an order; payResult is compared against the two result
 * constants.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class PayCompletedModel extends BaseModel {

    public static final int PAY_RESULT_SUCCESS = 1;
    public static final int PAY_RESULT_FAILED = 2;

    public String orderId;
    public int payResult;  //1 成功  2失败
    public String otherInfo;


    public PayCompletedModel() {
    }

    public PayCompletedModel(String id, int result, String info) {
        this.orderId = id;
        this.payResult = result;
        this.otherInfo = info;
    }


    /**
     * Only the value 1 counts as success, so 2, the unset default 0, or any other value yields
     * false.
     */
    public boolean isPaySuccess() {
        return payResult == PAY_RESULT_SUCCESS;
    }
}
