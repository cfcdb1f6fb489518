/*
 * Carries the code, message, optional page and payload of one step's outcome. Every constructor
 * funnels into the three-argument one, which sets isSuccess by comparing the code with
 * ErrorCode.SUCCESS.
 */
package com.netease.epay.sdk.base.event;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.ErrorCode;

/**
 * A step's outcome inside the SDK: code "000000" is success. activity is the page that ends it,
 * or null.
 */
public class BaseEvent {
    public String code;
    public String msg;
    public boolean isSuccess;
    public FragmentActivity activity;
    public Object obj;

    public BaseEvent(String code, String msg) {
        this(code, msg, null);
    }

    public BaseEvent(String code, String msg, FragmentActivity activity) {
        this.code = code;
        this.msg = msg;
        this.activity = activity;
        // A null code or any other code is a failure; only the exact success code passes.
        this.isSuccess = ErrorCode.SUCCESS.equals(code);
    }

    public BaseEvent(ErrorCode.CUSTOM_CODE customCode) {
        this(customCode, null);
    }

    public BaseEvent(ErrorCode.CUSTOM_CODE customCode, FragmentActivity activity) {
        // Code and message come from the custom code itself.
        this(customCode.getCode(), customCode.getMsg(), activity);
    }

    public BaseEvent(NewBaseResponse response, FragmentActivity activity) {
        this(response.retcode, response.retdesc, activity);
        // The response payload rides along in obj.
        this.obj = response.result;
    }
}
