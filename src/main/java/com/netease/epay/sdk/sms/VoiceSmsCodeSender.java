/*
 * Voice-call variant of SmsCodeSender: it asks for MOBILE_VVC instead of MOBILE_SMS, submits the
 * code under "phoneVVCValidItem", and uses voice wording for the label and tips.
 */
package com.netease.epay.sdk.sms;

import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.psw.R;

import org.json.JSONObject;

public class VoiceSmsCodeSender extends SmsCodeSender {
    public VoiceSmsCodeSender(SmsVerifyFragment fragment) {
        super(fragment);
    }

    /**
     * Both tips return the same free-call text, so success and failure differ only in the focus
     * and countdown handling inside updateInputHint.
     */
    @Override
    public String getSentTip() {
        return fragment.getString(R.string.epaysdk_ne_freephone_call_xx, mobile);
    }

    @Override
    public String getWillSendTip() {
        return fragment.getString(R.string.epaysdk_ne_freephone_call_xx, mobile);
    }

    @Override
    public String getValidItemKey() {
        return "phoneVVCValidItem";
    }

    @Override
    public String getLabel() {
        return fragment.getString(R.string.epaysdk_voice_verify_code);
    }

    @Override
    public JSONObject buildSendJson() {
        JSONObject sendJson = new JsonBuilder().build();
        LogicUtil.jsonPut(sendJson, "smsType", "MOBILE_VVC");
        return sendJson;
    }
}
