/*
 * Carries the outcome of a login as a set of public fields, each paired with a getter and setter
 * that only read or assign it, with no checks or copying. Because the fields are public, callers
 * can also write them directly, so the setters are not the only way a value changes. The nested
 * qiye and mLocalMobileLoginModel objects hold sub-results. The cookie list is stored by
 * reference, so later edits to the list passed in show through getCookie.
 */
package com.netease.talnolor.httptask.login;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 登录结果
 */
public class LoginResultModel extends BaseModel {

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
    /**
     * 用户ID
     */
    public String id;
    /**
     * 密钥
     */
    public String key;
    /**
     * 错误原因
     */
    public String cause;
    /**
     * getUrsTokenAesKey returns this exactly as stored; it is null if it was never assigned.
     */
    public String ursTokenAesKey;
    /**
     * 企业邮箱认证信息
     */
    public QYYLoginModel qiye;
    /**
     * 企业邮箱账号状态
     */
    public String qiyeError;
    /**
     * 授权码
     */
    public String token;
    /**
     * Plain int with no named constants here; it defaults to 0, and getUrs cannot tell that
     * default apart from an explicit 0.
     */
    public int urs;
    /**
     * 解绑信息
     */
    public MobileUnbindingModel mLocalMobileLoginModel;
    /**
     * Separate from mLocalUserName: setUsername and setLocalUserName each write only their own
     * field, so the two can hold different values.
     */
    public String username;
    public String mLocalUserName;


    /**
     * Getters return the stored field directly, so a returned List or nested model is the live
     * object held here.
     */
    public String getAuthToken() {
        return authToken;
    }

    public String getCause() {
        return cause;
    }

    public String getCode() {
        return code;
    }

    public List<String> getCookie() {
        return cookie;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public MobileUnbindingModel getLocalMobileLoginModel() {
        return mLocalMobileLoginModel;
    }

    public String getLocalUserName() {
        return mLocalUserName;
    }

    public QYYLoginModel getQiye() {
        return qiye;
    }

    public String getQiyeError() {
        return qiyeError;
    }

    public String getToken() {
        return token;
    }

    public int getUrs() {
        return urs;
    }

    public String getUrsTokenAesKey() {
        return ursTokenAesKey;
    }

    public String getUsername() {
        return username;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * Setters assign the argument as given, accepting null and keeping the caller's reference
     * without copying.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCookie(List<String> cookie) {
        this.cookie = cookie;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Although the name has no m prefix, this writes mLocalMobileLoginModel.
     */
    public void setLocalMobileLoginModel(MobileUnbindingModel localMobileLoginModel) {
        mLocalMobileLoginModel = localMobileLoginModel;
    }

    public void setLocalUserName(String localUserName) {
        mLocalUserName = localUserName;
    }

    public void setQiye(QYYLoginModel qiye) {
        this.qiye = qiye;
    }

    public void setQiyeError(String qiyeError) {
        this.qiyeError = qiyeError;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrs(int urs) {
        this.urs = urs;
    }

    public void setUrsTokenAesKey(String ursTokenAesKey) {
        this.ursTokenAesKey = ursTokenAesKey;
    }

    public void setUsername(String username) {
        this.username = username;
    }



}
