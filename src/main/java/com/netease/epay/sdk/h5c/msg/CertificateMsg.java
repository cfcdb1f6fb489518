package com.netease.epay.sdk.h5c.msg;

import android.text.TextUtils;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

/**
 * Install the account's certificate ("install"), or sign signData with it ("sign").
 */
public class CertificateMsg extends BaseMsg {
    public String type;
    public String signData;

    public CertificateMsg(JSONObject json) {
        super(json);
        if (json != null) {
            type = json.optString("type");
            signData = json.optString("signData");
        }
    }

    /**
     * A type is needed, and signing needs the data to sign.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return !"sign".equals(type) || !TextUtils.isEmpty(signData);
    }
}
