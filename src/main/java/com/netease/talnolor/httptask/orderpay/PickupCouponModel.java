/*
 * Wraps the card and coupon details returned as one result list.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class PickupCouponModel extends BaseModel {

    public List<TicketDetailVO> result;

}
