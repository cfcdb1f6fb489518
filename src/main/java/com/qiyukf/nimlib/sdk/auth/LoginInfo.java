package com.qiyukf.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * The account and token a login uses, and the app key it belongs to.
 */
public class LoginInfo implements Serializable {

    private final String account;
    private final String token;
    private final String appKey;

    public LoginInfo(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
        this.appKey = appKey;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }
}
