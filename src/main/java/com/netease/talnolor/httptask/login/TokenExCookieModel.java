/*
 * Holds a result flag, an auth token, a code and a cookie list, the same four fields and accessors
 * that LoginResultModel starts with, but in a separate type. A change to one class is not
 * reflected in the other. Getters and setters touch the public fields directly, with no checks.
 */
package com.netease.talnolor.httptask.login;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class TokenExCookieModel extends BaseModel {

    /**
     * 是否登录成功
     */
    public boolean result;

    /**
     * 登录成功跟数据
     */
    public String authToken;
    /**
     * 登录返回码
     */
    public String code;
    /**
     * cookie信息
     */
    public List<String> cookie;


    public String getAuthToken() {
        return authToken;
    }

    public String getCode() {
        return code;
    }

    public List<String> getCookie() {
        return cookie;
    }



    public boolean isResult() {
        return result;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen through getCookie.
     */
    public void setCookie(List<String> cookie) {
        this.cookie = cookie;
    }

    public void setResult(boolean result) {
        this.result = result;
    }


}
