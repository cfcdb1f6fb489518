/*
 * Reads an activation status and quota from JSON, falling back to -1 and null when the keys are
 * missing.
 */
package com.netease.epay.sdk.creditpay.message;

import org.json.JSONObject;

public class ActivateStatusMsg {

    public int activateStatus; // -1 when absent
    public String quota;    // 额度

    public ActivateStatusMsg(JSONObject json) {
        activateStatus = json.optInt("activateStatus",-1);
        quota = json.optString("quota",null);
    }

    /**
     * Always false for this message.
     */
    public boolean isVerifyRequired() {
        return false;
    }
}
