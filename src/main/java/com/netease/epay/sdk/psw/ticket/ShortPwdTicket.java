/*
 * Describes a request to "short_pay_pwd_valid.htm" that sends the short payment password under the
 * key "shortPayPwd". Its response target is Object.class, so no specific model is mapped.
 */
package com.netease.epay.sdk.psw.ticket;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortPwdTicket extends BaseTicket {

    public String shortPayPwd;

    public ShortPwdTicket(String shortPayPwd) {
        super(Object.class);
        this.shortPayPwd = shortPayPwd;
    }

    @Override
    public JSONObject buildJson() {
        JSONObject params = new JSONObject();
        try {
            // With a literal key and a String value, the catch is not expected to run; a null
            // password leaves the key out, because org.json removes a key put with null.
            params.put("shortPayPwd", shortPayPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public Train getTargetTrain() {
        return null;
    }

    @Override
    public String url() {
        return "short_pay_pwd_valid.htm";
    }
}
