package com.netease.epay.verifysdk.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A verify-server answer: code ("operationResp", "000000" is success) and message ("detailMsg").
 * ApiClient builds subclasses through their (JSONObject) constructor.
 */
public class BaseResult {
    public String code;
    public String message;

    public BaseResult(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public BaseResult(JSONObject json) {
        if (json != null) {
            code = json.optString("operationResp");
            message = json.optString("detailMsg");
        }
    }

    public boolean isSuccess() {
        return TextUtils.equals("000000", code);
    }
}
