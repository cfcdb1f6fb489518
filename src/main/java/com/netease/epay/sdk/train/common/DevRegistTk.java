/*
 * Describes the device_regist.htm request, with the class passed to the base ticket chosen by the
 * caller; both the body and the target train are returned as null.
 */
package com.netease.epay.sdk.train.common;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class DevRegistTk extends BaseTicket {

    public DevRegistTk(Class cls) {
        super(cls);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String url() {
        return "device_regist.htm";
    }

    @Override
    public Train getTargetTrain() {
        return null;
    }
}
