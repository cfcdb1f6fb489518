/*
 * Runs the helper's short payment password check for the "validateShortPassword" bridge call with
 * the page's uuid and button text; "verifyShortPassword" runs the same check.
 */
package com.netease.epay.sdk.creditpay.hybrid.handler;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.message.ButtonMsg;

/**
 * "validateShortPassword": checks the short (six-digit) payment password.
 */
public class ValidateShortPasswordHandler extends QvhuaVerifyHandler {

    @Override
    protected void verify(QvhuaHelper helper, FragmentActivity activity, ButtonMsg request) {
        helper.verifyShortPwd(activity, request.uuid, request.btnString, null);
    }
}
