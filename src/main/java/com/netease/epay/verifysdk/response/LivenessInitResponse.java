/*
 * Parses the liveness-init reply: one boolean flag and five string settings on top of the base
 * fields.
 */
package com.netease.epay.verifysdk.response;

import org.json.JSONObject;

public class LivenessInitResponse extends BaseResponse{

    public boolean needSetShortPwd;

    public String suggestChannel;

    public String livenessSeq;

    public String livenessLevel;

    public String detectTimeout;

    public String hackThreshold;

    public LivenessInitResponse(JSONObject json) {
        super(json);
        // A null json becomes an empty object, so every field gets its default, false or "". The
        // base constructor has already logged the null.
        if (json == null) json = new JSONObject();
        // Reads the key "isNeedSetShortPwd", which differs from the field name.
        needSetShortPwd = json.optBoolean("isNeedSetShortPwd");
        suggestChannel = json.optString("suggestChannel");
        livenessSeq = json.optString("livenessSeq");
        livenessLevel = json.optString("livenessLevel");
        detectTimeout = json.optString("detectTimeout");
        hackThreshold = json.optString("hackThreshold");
    }
}
