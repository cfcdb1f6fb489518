/*
 * Carries a single applyId string through a plain getter and setter, and it is null until set.
 */
package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;

public class RefundRequestSimpleVO extends BaseModel {
      private String applyId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
