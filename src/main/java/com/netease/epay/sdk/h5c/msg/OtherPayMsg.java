/*
 * Message for other-pay requests; payToken is read from the "tn" key and is empty when that key is
 * absent.
 */
package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public class OtherPayMsg extends BaseMsg {

    public String payToken;

    public OtherPayMsg(JSONObject json) {
        super(json);

        payToken = json.optString("tn");
    }
}
