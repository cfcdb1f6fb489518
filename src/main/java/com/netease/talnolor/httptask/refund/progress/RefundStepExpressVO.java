package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

/**
 * The parcel of an after-sale step: express company, tracking number and the freight shown.
 */
public class RefundStepExpressVO extends BaseModel {

    public String company;

    public String number;

    public String expressPrice;

    public String getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }
}
