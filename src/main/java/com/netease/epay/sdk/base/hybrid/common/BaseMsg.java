package com.netease.epay.sdk.base.hybrid.common;

import org.json.JSONObject;

/**
 * The "msg" object of a bridge call. Subclasses read their fields from it.
 */
public class BaseMsg {

    public BaseMsg() {
    }

    public BaseMsg(JSONObject json) {
    }
}
