/*
 * Holds an authorization result as four mutable strings: auth code, result code, scope and state.
 * Each field stays null until its setter is called, and no setter checks or changes its value.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AuthResult {
    private String authCode;
    private String resultCode;
    private String scope;
    private String state;

    public final String getAuthCode() {
        return authCode;
    }

    public final String getResultCode() {
        return resultCode;
    }

    public final String getScope() {
        return scope;
    }

    public final String getState() {
        return state;
    }

    public final void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public final void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public final void setScope(String scope) {
        this.scope = scope;
    }

    public final void setState(String state) {
        this.state = state;
    }
}
