/*
 * Adds uuid and btnString, read in the constructor after the base fields; absent keys give empty
 * strings.
 */
package com.netease.epay.sdk.creditpay.message;

import org.json.JSONObject;

public class ButtonMsg extends BasePlatformMsg {
    public String uuid;
    public String btnString;

    public ButtonMsg(JSONObject json) {
        super(json);
        if (json != null) {
            uuid = json.optString("uuid");
            btnString = json.optString("btnString");
        }
    }
}
