/*
 * Pairs two EconomicalCardRedEnvelopeVO values in public slots named left and right, each null
 * until set.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class MonthSaveMoneyEnvelopeVO extends BaseModel {
    public EconomicalCardRedEnvelopeVO left;
    public EconomicalCardRedEnvelopeVO right;
}
