/*
 * Wraps a single PayCompleteModel behind a getter and setter; it is null until setModel is called.
 */
package com.netease.yanxuan.module.pay.model;

import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;

public class PayInfoModel {
    private PayCompleteModel mModel;

    public PayCompleteModel getModel() {
        return mModel;
    }

    public void setModel(PayCompleteModel model) {
        this.mModel = model;
    }
}
