/*
 * Describes the get_pay_method.htm request, with the class passed to the base ticket chosen by the
 * caller; it returns null for the body and targets a KPayMethodTrain wrapping itself.
 */
package com.netease.epay.sdk.train.pay;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class PayMethodTk extends BaseTicket {

    public PayMethodTk(Class cls) {
        super(cls);
    }

    @Override
    public Train getTargetTrain() {
        return new KPayMethodTrain(this);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String url() {
        return "get_pay_method.htm";
    }


}
