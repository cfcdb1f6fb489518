/*
 * Registration response: besides what BaseResponse reads, it keeps sessionId and accountId. These
 * are empty when the keys are absent and null for null JSON.
 */
package com.netease.epay.verifysdk.flow;

import com.netease.epay.verifysdk.response.BaseResponse;

import org.json.JSONObject;

public class SessionResult extends BaseResponse {
    public String accountId;
    public String sessionId;

    public SessionResult(JSONObject jsonObject) {
        super(jsonObject);
        if (jsonObject != null) {
            this.sessionId = jsonObject.optString("sessionId");
            this.accountId = jsonObject.optString("accountId");
        }
    }
}
