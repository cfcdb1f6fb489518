/*
 * Reads sessionId and accountId beside the base code and message. A missing key gives an empty
 * string, while a null json leaves both fields null.
 */
package com.netease.epay.verifysdk.flow;

import com.netease.epay.verifysdk.model.BaseResult;

import org.json.JSONObject;

/**
 * The session that registering the device opens.
 */
public class DeviceRegistResult extends BaseResult {
    public String sessionId;
    public String accountId;

    public DeviceRegistResult(JSONObject json) {
        super(json);
        if (json != null) {
            sessionId = json.optString("sessionId");
            accountId = json.optString("accountId");
        }
    }
}
