/*
 * Base for platform messages: the constructor runs BaseMsg's constructor and then parseJson, which
 * subclasses override to read extra keys after calling super. Missing keys become empty strings.
 */
package com.netease.epay.sdk.creditpay.message;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public abstract class BasePlatformMsg extends BaseMsg {
    public String platformSign;
    public String cookie;
    public String cookieType;
    public String platformSignExpireTime;
    public String platformTime;
    public String appPlatformId;

    public BasePlatformMsg(JSONObject json) {
        super(json);
        // This runs before any subclass field initializers, which would overwrite parsed values,
        // so overriding subclasses declare their fields without initializers.
        parseJson(json);
    }

    public void parseJson(JSONObject json) {
        appPlatformId = json.optString("appPlatformId");
        platformTime = json.optString("platformTime");
        platformSignExpireTime = json.optString("platformSignExpireTime");
        // The platform signature is read from the key "sign".
        platformSign = json.optString("sign");
        cookie = json.optString("cookie");
        cookieType = json.optString("cookieType");
    }

    public boolean isVerifyRequired() {
        return false;
    }
}
