/*
 * Holds one string, the refund policy URL, with a plain getter and setter and no checks.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;

public class RefundPolicyVO extends BaseModel {

    private String policyUrl;

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }
}
