/*
 * Sends a cart snapshot under the body key cartVO to the delivery-ticket endpoint and expects the
 * reply as a PickupCouponModel.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class DeliveryTicketRequest extends BaseWzpCommonRequestTask {

    public DeliveryTicketRequest(final SimplePelbeViaVO simplePelbeViaVO) {
        mBodyMap.put("cartVO", simplePelbeViaVO);
    }

    @Override
    public Class<PickupCouponModel> getModelClass() {
        return PickupCouponModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/order/deliveryTicket.json";
    }
}
