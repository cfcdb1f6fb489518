package com.netease.epay.sdk.creditpay.hybrid.handler;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.message.ButtonMsg;

/**
 * "validateFingerprint": checks a fingerprint; no fingerprint device is rebuilt, so the page gets the router's failure.
 */
public class ValidateFingerprintHandler extends QvhuaVerifyHandler {

    @Override
    protected void verify(QvhuaHelper helper, FragmentActivity activity, ButtonMsg request) {
        helper.verifyFingerprint(activity, request.uuid, request.btnString, null);
    }
}
