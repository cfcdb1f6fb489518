/*
 * Parses a result code and message from page JSON, and success means code 0. Null JSON keeps code
 * -100, while JSON without "code" reads as 0 through optInt and so counts as success.
 */
package com.netease.epay.sdk.pay.hybrid;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public class ResultMsg extends BaseMsg {

    public int code = -100;
    public String message;

    public ResultMsg(JSONObject jsonObject) {
        if (jsonObject != null) {
            code = jsonObject.optInt("code");
            message = jsonObject.optString("message");
        }
    }

    public boolean isSuccess(){
        return code == 0;
    }
}
