package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

/**
 * A value an H5 page keeps: under key, in memory or (isPersistence) on the device.
 */
public class H5cStorageMsg extends BaseMsg {
    public boolean isPersistence;
    public String value;
    private String key;

    public H5cStorageMsg(JSONObject json) {
        super(json);
        if (json != null) {
            key = json.optString("key");
            value = json.optString("value", null);
            isPersistence = json.optBoolean("isPersistence");
        }
    }

    public String getKey() {
        return key;
    }
}
