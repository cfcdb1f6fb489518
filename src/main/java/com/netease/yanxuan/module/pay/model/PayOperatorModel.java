/*
 * Carries a payment outcome: the completion model, a status code, reward info and an order id.
 * Only orderId is public; the other fields go through accessors.
 */
package com.netease.yanxuan.module.pay.model;

import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteRewardVO;

public class PayOperatorModel {
    private PayCompleteModel model;

    public static final int STATUS_FAILED = 1;
    public static final int STATUS_PAYING = 2;
    public static final int STATUS_SUCCESS = 3;

    /**
     * status starts at 0, which matches none of the three constants until setStatus is called.
     */
    private int status;
    private PayCompleteRewardVO rewardInfoVO;
    public long orderId;

    public PayCompleteModel getModel() {
        return model;
    }

    public PayCompleteRewardVO getRewardInfoVO() {
        return rewardInfoVO;
    }

    public int getStatus() {
        return status;
    }

    public void setModel(PayCompleteModel model) {
        this.model = model;
    }

    public void setRewardInfoVO(PayCompleteRewardVO rewardInfoVO) {
        this.rewardInfoVO = rewardInfoVO;
    }

    /**
     * Any int is accepted; only 1, 2 and 3 have named constants.
     */
    public void setStatus(int status) {
        this.status = status;
    }

}
