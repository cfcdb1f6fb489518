/*
 * Carries the pieces of a platform signature: platform id and time, login id and token, signature
 * expiry, the sign value and a business parameter string. Every value is a String, so times and
 * the expiry stay unparsed text. Fields are public, and the accessors only read or write them with
 * no checks or conversions.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class PlatformSignModel extends BaseModel {
    public String appPlatformId;
    public String appPlatformTime;
    public String loginId;
    public String loginToken;
    public String platformSignExpireTime;
    public String sign;
    public String bizParamInfo;

    /**
     * bizParamInfo has a getter but no setter, so writers assign the public field directly.
     */
    public String getBizParamInfo() {
        return bizParamInfo;
    }

    public String getAppPlatformId() {
        return appPlatformId;
    }

    public void setAppPlatformId(String appPlatformId) {
        this.appPlatformId = appPlatformId;
    }

    public String getAppPlatformTime() {
        return appPlatformTime;
    }

    public void setAppPlatformTime(String appPlatformTime) {
        this.appPlatformTime = appPlatformTime;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getPlatformSignExpireTime() {
        return platformSignExpireTime;
    }

    public void setPlatformSignExpireTime(String platformSignExpireTime) {
        this.platformSignExpireTime = platformSignExpireTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
