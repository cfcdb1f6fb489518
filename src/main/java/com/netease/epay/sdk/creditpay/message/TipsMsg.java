/*
 * Adds uuid and tips, read in the constructor once the base fields are parsed.
 */
package com.netease.epay.sdk.creditpay.message;

import org.json.JSONObject;

public class TipsMsg extends BasePlatformMsg {
    public String uuid;
    public String tips;

    public TipsMsg(JSONObject json) {
        super(json);
        if (json != null) {
            uuid = json.optString("uuid");
            tips = json.optString("tips");
        }
    }
}
