package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

/**
 * Show the loading dialog; timeout (ms) closes it again, 0 keeps it until hideLoading.
 */
public class ShowLoadingMsg extends BaseMsg {
    public long timeout;

    public ShowLoadingMsg(JSONObject json) {
        super(json);
        if (json != null) {
            timeout = json.optLong("timeout");
        }
    }
}
