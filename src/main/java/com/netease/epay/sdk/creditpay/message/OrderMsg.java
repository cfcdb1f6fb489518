/*
 * Overrides parseJson to add the order and platform order ids after the base fields, while the
 * base constructor runs.
 */
package com.netease.epay.sdk.creditpay.message;

import org.json.JSONObject;

public class OrderMsg extends BasePlatformMsg{
    public String orderId;//订单号
    public String orderPlatformId;//平台订单号

    public OrderMsg(JSONObject json) {
        super(json);
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        orderId = json.optString("orderId");
        orderPlatformId = json.optString("orderPlatformId");
    }
}
