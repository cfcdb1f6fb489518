/*
 * Holds why a return step was rejected and the customer-service mobile to contact, as two strings
 * with plain getters and setters.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

public class RefundStepRejectVO extends BaseModel {

    public String kfMobile;
    public String rejectReason;

    public String getKfMobile() {
        return kfMobile;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setKfMobile(String kfMobile) {
        this.kfMobile = kfMobile;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
