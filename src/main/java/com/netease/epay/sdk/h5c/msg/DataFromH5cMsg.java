package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

/**
 * Data that an H5 page leaves for the SDK.
 */
public class DataFromH5cMsg extends BaseMsg {
    public String dataFromH5c;

    public DataFromH5cMsg(JSONObject json) {
        super(json);
        if (json != null) {
            dataFromH5c = json.optString("dataFromH5c");
        }
    }
}
