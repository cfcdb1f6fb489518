/*
 * Describes the get_pay_quickPay_list.htm request and registers QuickPayListSeat with the base
 * ticket; it supplies neither a body nor a target train, and both of those methods return null.
 */
package com.netease.epay.sdk.train.card;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;
import com.netease.epay.sdk.train.model.QuickPayListSeat;

import org.json.JSONObject;

/**
 * 获取已绑定银行卡列表
 */
public class QuickPayListTicket extends BaseTicket {

    public QuickPayListTicket() {
        super(QuickPayListSeat.class);
    }

    @Override
    public String url() {
        return "get_pay_quickPay_list.htm";
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public Train getTargetTrain() {
        return null;
    }
}
