/*
 * Builds the request for get_payGate_info_by_bank.htm from one bankId, registers BankPayGateInfo
 * with the base ticket, and hands itself to a plain Train as its target.
 */
package com.netease.epay.sdk.train.card;

import com.netease.epay.sdk.base.model.BankPayGateInfo;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONObject;

public class GetPaygateInfoTk extends BaseTicket {

    /**
     * Public and mutable; buildJson returns this same instance rather than a copy, so any later
     * change to it changes the request body.
     */
    public JSONObject jsonObject = new JSONObject();

    public GetPaygateInfoTk(String bankId) {
        super(BankPayGateInfo.class);

        // The id is nested, giving the body {"payGateInfo":{"bankId":bankId}}.
        JSONObject tempJson = new JSONObject();
        LogicUtil.jsonPut(tempJson, "bankId", bankId);

        LogicUtil.jsonPut(jsonObject, "payGateInfo", tempJson);
    }

    @Override
    public Train getTargetTrain() {
        return new Train(this);
    }

    @Override
    public JSONObject buildJson() {
        return jsonObject;
    }

    @Override
    public String url() {
        return "get_payGate_info_by_bank.htm";
    }
}
