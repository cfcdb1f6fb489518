/*
 * Sends and submits the verification code for a SmsVerifyFragment. sendCode posts a send request
 * tagged MOBILE_SMS, and the callback rewrites the fragment's hint text and either keeps or resets
 * the send button's countdown. submitCode wraps the typed code under a validation key and passes
 * it to the fragment's submitValidation. Subclasses change the key, wording and send type by
 * overriding the getters.
 */
package com.netease.epay.sdk.sms;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.model.SmsCode;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.model.JsonBuilder;
import com.netease.epay.sdk.psw.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeSender implements SmsVerifyFragment.SmsVerifyActions {
    public SmsVerifyFragment fragment;
    public String mobile;
    public String uuid;
    public NetCallback<SmsCode> sendCallback = new NetCallback<SmsCode>() {
        @Override
        public void success(FragmentActivity fragmentActivity, SmsCode smsCode) {
            onCodeSent(fragmentActivity, smsCode);
        }

        protected void onCodeSent(FragmentActivity fragmentActivity, SmsCode smsCode) {
            // Returns early when the fragment is gone or detached, because updateInputHint touches
            // its views and getString needs an attached fragment.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            {
                // On success the countdown keeps running (keepColdTime true), and focus moves to
                // the input with the soft keyboard shown.
                fragment.updateInputHint(getLabel(), getSentTip(), true, true);
            }
        }

        @Override
        public boolean parseFailureBySelf(NewBaseResponse baseResponse) {
            // With no attached fragment, true is returned so no further failure handling runs.
            // Otherwise the countdown is reset so the user can retry at once, and false leaves the
            // failure unclaimed.
            if (fragment == null || !fragment.isAdded()) {
                return true;
            }
            fragment.updateInputHint(getLabel(), getWillSendTip(), false, false);
            return false;
        }
    };

    /**
     * Requires the fragment's arguments to be set. uuid is assigned only when its key exists and
     * can still be null, because newInstance stores it even when null.
     */
    public SmsCodeSender(SmsVerifyFragment fragment) {
        this.fragment = fragment;
        mobile = fragment.getArguments().getString("mobile");
        if (fragment.getArguments().containsKey("uuid")) {
            uuid = (String) fragment.getArguments().get("uuid");
        }
    }

    @Override
    public void sendCode() {
        HttpClient.startRequest("send_auth_code.htm", buildSendJson(), false, fragment.getActivity(), sendCallback, 2);
    }

    @Override
    public void submitCode(String code) {
        try {
            JSONObject parames = new JSONObject();
            JSONObject validItem = new JSONObject();
            validItem.putOpt("validContent", code);
            // Example: code "123456" gives {"protectSmsValidItem":{"validContent":"123456"}}, plus
            // "uuid" when that is non-empty.
            parames.put(getValidItemKey(), validItem);
            if (!TextUtils.isEmpty(uuid)) {
                parames.put("uuid", uuid);
            }
            fragment.submitValidation(parames);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSentTip() {
        return fragment.getString(R.string.epaysdk_vcode_sent2_phone_) + mobile;
    }

    public String getWillSendTip() {
        return fragment.getString(R.string.epaysdk_vcode_will_wend2_) + mobile;
    }

    @Override
    public String getLabel() {
        return fragment.getString(R.string.epaysdk_sms_verify_code);
    }

    /**
     * Starts from JsonBuilder's base request and adds smsType; VoiceSmsCodeSender overrides this
     * to ask for a voice code.
     */
    public JSONObject buildSendJson() {
        JSONObject sendJson = new JsonBuilder().build();
        LogicUtil.jsonPut(sendJson, "smsType", "MOBILE_SMS");
        return sendJson;
    }

    public String getValidItemKey() {
        return "protectSmsValidItem";
    }
}
