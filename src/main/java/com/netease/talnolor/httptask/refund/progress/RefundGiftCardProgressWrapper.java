/*
 * Wraps one ReturnGiftCardProgressVO behind a getter and setter and adds no other fields, so the
 * wrapped object is null until setReturnProgress is called.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 售后进度
 */
public class RefundGiftCardProgressWrapper extends BaseModel {
    private ReturnGiftCardProgressVO returnProgress;

    public ReturnGiftCardProgressVO getReturnProgress() {
        return returnProgress;
    }

    public void setReturnProgress(ReturnGiftCardProgressVO returnProgress) {
        this.returnProgress = returnProgress;
    }
}
