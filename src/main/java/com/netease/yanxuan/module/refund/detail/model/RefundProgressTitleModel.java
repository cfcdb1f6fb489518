/*
 * Carries a time, a status description and an exchange flag as public fields filled by the
 * constructor.
 */
package com.netease.yanxuan.module.refund.detail.model;

import com.netease.libs.neimodel.BaseModel;

public class RefundProgressTitleModel extends BaseModel {
    public String time;
    public String statusDesc;
    public boolean isExchange;

    /**
     * Arguments are stored as given, without null checks.
     */
    public RefundProgressTitleModel(String time, String statusDesc, boolean isExchange) {
        this.time = time;
        this.statusDesc = statusDesc;
        this.isExchange = isExchange;
    }
}
