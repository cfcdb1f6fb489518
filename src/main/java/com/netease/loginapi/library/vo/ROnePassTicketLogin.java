/*
 * Decoded one-pass ticket login reply whose raw response text, not single mapped fields, is parsed
 * as a whole into a URSAccount. The raw text is handed in through setStringResponse before
 * decoding, and the parsed account is the exposed data.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.SerializedField;
import com.netease.loginapi.StringResponseAware;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.json.SJson;

public class ROnePassTicketLogin extends URSJsonResponse implements StringResponseAware, Exposed {

    @SerializedField
    public URSAccount account;

    public String responseString;

    @Override
    public void onResponseDecoded() throws URSException {
        // Runs the base decode step first, then parses the raw text kept by setStringResponse.
        super.onResponseDecoded();
        try {
            account = SJson.fromJson(getStringResponse(), URSAccount.class);
        } catch (Exception e) {
        }
        if (account == null) {
            throw URSException.ofIO(1023, "Can not convert " + getStringResponse() + " to URSAccount");
        }
    }

    public String getStringResponse() {
        return responseString;
    }

    @Override
    public void setStringResponse(String response) {
        responseString = response;
    }


    public URSAccount getAccount() {
        return account;
    }

    @Override
    public Object getExposedData(boolean exposeToURSClient) {
        return getAccount();
    }

}
