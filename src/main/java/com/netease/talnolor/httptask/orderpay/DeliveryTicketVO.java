/*
 * Groups two amounts and three flags for one ticket as public fields, with no logic.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class DeliveryTicketVO extends BaseModel {
    public double availableAmount;
    public double remainAmount;
    public boolean gray;
    public boolean show;
    public boolean useTicket;
}
