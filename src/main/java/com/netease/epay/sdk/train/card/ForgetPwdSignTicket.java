/*
 * Request ticket for validate_quickPay_authcode.htm: buildJson hands back the constructor's JSON
 * object unchanged and by reference, and getTargetTrain wraps this ticket in a new Train.
 */
package com.netease.epay.sdk.train.card;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class ForgetPwdSignTicket extends BaseTicket {

    private JSONObject jsonObject;

    public ForgetPwdSignTicket(Class typeClass, JSONObject jsonObject) {
        super(typeClass);
        this.jsonObject = jsonObject;
    }

    @Override
    public JSONObject buildJson() {
        return jsonObject;
    }

    @Override
    public String url() {
        return "validate_quickPay_authcode.htm";
    }

    @Override
    public Train getTargetTrain() {
        return new Train(this);
    }
}
