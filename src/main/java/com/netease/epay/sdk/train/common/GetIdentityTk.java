/*
 * Describes the get_identity_info.htm request, with the class passed to the base ticket chosen by
 * the caller; both the body and the target train are returned as null.
 */
package com.netease.epay.sdk.train.common;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class GetIdentityTk extends BaseTicket {

    public GetIdentityTk(Class cls) {
        super(cls);
    }

    @Override
    public Train getTargetTrain() {
        return null;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String url() {
        return "get_identity_info.htm";
    }
}
