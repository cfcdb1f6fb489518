/*
 * Request ticket for send_validate_quickPay_authcode.htm whose body is exactly the caller's JSON
 * object; getTargetTrain wraps the ticket in a Train.
 */
package com.netease.epay.sdk.train.card;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class ForgetPwdSignSmsTicket extends BaseTicket {

    private JSONObject jsonObject;

    /**
     * Keeps the caller's object by reference, so edits made after construction still reach the
     * request.
     */
    public ForgetPwdSignSmsTicket(Class typeClass, JSONObject jsonObject) {
        super(typeClass);
        this.jsonObject = jsonObject;
    }

    public JSONObject getRealRequest() {
        return jsonObject;
    }

    @Override
    public JSONObject buildJson() {
        return jsonObject;
    }

    @Override
    public String url() {
        return "send_validate_quickPay_authcode.htm";
    }

    @Override
    public Train getTargetTrain() {
        return new Train(this);
    }
}
