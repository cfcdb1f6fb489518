/*
 * Verification order message. parseJson reads the verify value, the order ids, uuid, button text
 * and success-page flag after the base fields. Missing strings become empty, and the flag becomes
 * false.
 */
package com.netease.epay.sdk.creditpay.message;

import org.json.JSONObject;

public class VerifyOrderMsg extends BasePlatformMsg {
    public String verify;
    public String attachOrderId;//订单附加id
    public String orderId;//订单号
    public String orderPlatformId;//平台订单号
    public String uuid;
    public String btnString;
    public boolean showSuccessPage;

    public VerifyOrderMsg(JSONObject json) {
        super(json);
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        verify = json.optString("verify");
        attachOrderId = json.optString("attachOrderId");
        orderId = json.optString("orderId");
        orderPlatformId = json.optString("orderPlatformId");
        uuid = json.optString("uuid");
        btnString = json.optString("btnString");
        showSuccessPage = json.optBoolean("showSuccessPage");
    }

    @Override
    public boolean isVerifyRequired() {
        return super.isVerifyRequired();
    }
}
