/*
 * Describes a card-deletion request: the constructor puts the quick pay id into a JSON body,
 * buildJson hands back that body, and getTargetTrain wraps this ticket in a plain Train.
 */
package com.netease.epay.sdk.train.common;

import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class DelBankCardTk extends BaseTicket {
    private JSONObject object = new JSONObject();

    @Override
    public String url() {
        return "delete_card.htm";
    }

    public DelBankCardTk(String quickPayId) {
        super(Object.class);
        LogicUtil.jsonPut(object, "quickPayId", quickPayId);
    }

    @Override
    public JSONObject buildJson() {
        // The same field instance is returned on every call, so edits made by a caller carry into
        // later calls.
        return object;
    }

    @Override
    public Train getTargetTrain() {
        return new Train(DelBankCardTk.this);
    }
}
