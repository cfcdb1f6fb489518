/*
 * Value object that authorizers pass to the Handler. A success holds a token and a
 * provider-specific object. An error holds the URSException's code and the exception itself in
 * result. getAuthAccessToken converts either form into an AuthAccessToken.
 */
package com.netease.oauth;

import android.text.TextUtils;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.AuthAccessToken;

/**
 * 鉴权结果
 */
public class AuthResult implements Reserved {

    /**
     * 成功
     */
    public static final int SUCCESS = 1;
    /**
     * 失败
     */
    public static final int ERROR = SUCCESS << 4;

    public int resultCode;
    public int errorCode;
    public String accessToken;
    public Object result;

    public AuthResult(String token, Object result) {
        // Success form: resultCode SUCCESS and errorCode 0.
        this(SUCCESS, 0, token, result);
    }

    public AuthResult(int resultCode, int errorCode, String accessToken, Object result) {
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.accessToken = accessToken;
        this.result = result;
    }

    public static AuthResult ofError(URSException exception) {
        // The token is null, and the exception is kept in result so getAuthAccessToken can recover
        // it.
        return new AuthResult(ERROR, exception.getCode(), null, exception);
    }

    public static AuthResult ofSuccess(String token, Object obj) {
        return new AuthResult(token, obj);
    }

    public AuthAccessToken getAuthAccessToken() {
        AuthAccessToken token = null;
        // Returns null for a success with an empty token, for an error whose result is not a
        // URSException, and for any other resultCode.
        if (resultCode == SUCCESS && !TextUtils.isEmpty(accessToken)) {
            token = new AuthAccessToken().setAccessToken(accessToken).setOauthTokenObject(result);
        } else if (resultCode == ERROR && result instanceof URSException) {
            token = new AuthAccessToken().setError((URSException) result);
        }
        return token;
    }
}
