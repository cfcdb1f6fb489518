/*
 * Carries a controller's outcome: its code, message, payload and the page that produced it.
 * isSuccess is derived from the code once, at construction.
 */
package com.netease.epay.sdk.controller;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.util.ErrorCode;

import org.json.JSONObject;

/**
 * A controller's result: code "000000" is success.
 */
public class ControllerResult {
    public String code;
    public String msg;
    public boolean isSuccess;
    public Object obj;
    public FragmentActivity activity;
    public JSONObject otherParams;

    public ControllerResult(String code, String msg) {
        this(code, msg, null, null);
    }

    public ControllerResult(String code, String msg, Object obj, FragmentActivity activity) {
        this.code = code;
        this.msg = msg;
        this.obj = obj;
        this.activity = activity;
        // Set only here, so changing code afterwards does not update isSuccess; a null code gives
        // false.
        this.isSuccess = ErrorCode.SUCCESS.equals(code);
        // A JSONObject payload is also exposed as otherParams; any other payload leaves
        // otherParams null.
        if (obj instanceof JSONObject) {
            otherParams = (JSONObject) obj;
        }
    }

    public ControllerResult(BaseEvent event) {
        this(event.code, event.msg, event.obj, event.activity);
    }
}
