/*
 * Reads a bridge message's payMethod, quickPayId and businessId into public fields: a missing key
 * gives an empty string, while a null message leaves all three null.
 */
package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

/**
 * Check the phone number of a pay method.
 */
public class CphoneMsg extends BaseMsg {
    public String payMethod;
    public String quickPayId;
    public String businessId;

    public CphoneMsg(JSONObject json) {
        super(json);
        if (json != null) {
            payMethod = json.optString("payMethod");
            quickPayId = json.optString("quickPayId");
            businessId = json.optString("businessId");
        }
    }
}
