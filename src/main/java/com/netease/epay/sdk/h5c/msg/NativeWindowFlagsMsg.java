package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

/**
 * forbidScreenCapture "Y" keeps the page out of screenshots, "N" allows them again.
 */
public class NativeWindowFlagsMsg extends BaseMsg {
    public String forbidScreenCapture;

    public NativeWindowFlagsMsg(JSONObject json) {
        super(json);
        if (json != null) {
            forbidScreenCapture = json.optString("forbidScreenCapture");
        }
    }
}
