/*
 * Describes the request for the user's valid verification methods to "query_valid_methods.htm";
 * the response is mapped onto the class passed to the constructor, which ForgetPwdActivity gives
 * as PwdVerifyMethod.
 */
package com.netease.epay.sdk.psw.ticket;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class QueryMethodsTicket extends BaseTicket {


    public QueryMethodsTicket(Class targetClass) {
        super(targetClass);
    }

    @Override
    public Train getTargetTrain() {
        return new Train(this);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String url() {
        return "query_valid_methods.htm";
    }
}
