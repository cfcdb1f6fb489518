package com.netease.epay.verifysdk.model;

import org.json.JSONObject;

/**
 * The server's face check settings: which face SDK to use and how the check runs.
 */
public class FaceConfigResponse extends BaseResult {
    public String sdkType;
    public String sequences;
    public String difficulty;
    public String detectTimeout;
    public String hackThreshold;

    public FaceConfigResponse(JSONObject json) {
        super(json);
        if (json != null) {
            sdkType = json.optString("suggestChannel");
            sequences = json.optString("livenessSeq");
            difficulty = json.optString("livenessLevel");
            detectTimeout = json.optString("detectTimeout");
            hackThreshold = json.optString("hackThreshold");
        }
    }
}
