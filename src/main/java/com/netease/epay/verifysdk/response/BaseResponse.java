/*
 * Parses the fields every server response shares, operationResp and detailMsg, from JSON, or takes
 * them directly. A response is successful only when operationResp equals "000000". With null JSON
 * it logs an error and leaves both fields null, so isSuccess returns false.
 */
package com.netease.epay.verifysdk.response;

import android.text.TextUtils;

import com.netease.epay.verifysdk.util.LogUtil2;

import org.json.JSONObject;

public class BaseResponse {

    public String operationResp;

    public String detailMsg;

    public BaseResponse(String operationResp, String detailMsg) {
        this.operationResp = operationResp;
        this.detailMsg = detailMsg;
    }

    public BaseResponse(JSONObject json) {
        if (json != null) {
            // optString returns "" for a missing key, so absent fields read as empty rather than
            // null.
            operationResp = json.optString("operationResp");
            detailMsg = json.optString("detailMsg");
        } else {
            LogUtil2.error("BaseResponse json is null!");
        }
    }

    public boolean isSuccess() {
        return TextUtils.equals("000000", operationResp);
    }
}
