/*
 * Holds the fields of an account-login request from the web page. Fields are read with optString,
 * so a missing key becomes an empty string.
 */
package com.netease.epay.sdk.pay.hybrid;

import android.text.TextUtils;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public class AccountLoginMsg extends BaseMsg {

    public String account;
    public String password;
    public String attachMsg;
    public String orderId;

    public AccountLoginMsg(JSONObject jsonObject) {
        if (jsonObject != null) {
            account = jsonObject.optString("account");
            password = jsonObject.optString("password");
            attachMsg = jsonObject.optString("attachMsg");
            orderId = jsonObject.optString("orderID");
        }
    }

    /**
     * True when any of the four fields is empty, including when null JSON left them all null.
     */
    public boolean isIncomplete(){
        return TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(attachMsg) || TextUtils.isEmpty(orderId);
    }
}
