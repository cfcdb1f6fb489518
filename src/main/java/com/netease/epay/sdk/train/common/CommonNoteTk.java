/*
 * Describes the get_common_note.htm request, with the class handed to the base ticket chosen by
 * the caller; it returns null for the body and targets a CommonNoteTrain built around itself.
 */
package com.netease.epay.sdk.train.common;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class CommonNoteTk extends BaseTicket {

    public CommonNoteTk(Class cls) {
        super(cls);
    }

    @Override
    public Train getTargetTrain() {
        return new CommonNoteTrain(this);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String url() {
        return "get_common_note.htm";
    }


}
