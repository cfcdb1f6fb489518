/*
 * Overrides parseJson to add a uuid after the base fields; it is empty when absent.
 */
package com.netease.epay.sdk.creditpay.message;

import org.json.JSONObject;

public class UuidPlatformMsg extends BasePlatformMsg {
    public String uuid;

    public UuidPlatformMsg(JSONObject json) {
        super(json);
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        uuid = json.optString("uuid");
    }
}
