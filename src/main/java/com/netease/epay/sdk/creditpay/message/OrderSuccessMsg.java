/*
 * Order success message. parseJson adds the order ids, attachOrderId and showSuccessPage after the
 * base fields. Missing string keys give empty strings, and a missing flag gives false.
 */
package com.netease.epay.sdk.creditpay.message;

import org.json.JSONObject;

public class OrderSuccessMsg extends BasePlatformMsg {
    public String orderId;//订单号
    public String orderPlatformId;//平台订单号
    public String attachOrderId;
    public boolean showSuccessPage;

    public OrderSuccessMsg(JSONObject json) {
        super(json);
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        orderId = json.optString("orderId");
        orderPlatformId = json.optString("orderPlatformId");
        attachOrderId = json.optString("attachOrderId");
        showSuccessPage = json.optBoolean("showSuccessPage");
    }
}
