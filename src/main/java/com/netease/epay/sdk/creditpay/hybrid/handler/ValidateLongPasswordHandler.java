/*
 * Runs the long payment password check for the "validateLongPassword" bridge call with the page's
 * uuid and button text; QvhuaVerifyHandler sends the outcome to the page.
 */
package com.netease.epay.sdk.creditpay.hybrid.handler;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.message.ButtonMsg;

/**
 * "validateLongPassword": checks the long payment password.
 */
public class ValidateLongPasswordHandler extends QvhuaVerifyHandler {

    @Override
    protected void verify(QvhuaHelper helper, FragmentActivity activity, ButtonMsg request) {
        helper.verifyLongPwd(activity, request.uuid, request.btnString, null);
    }
}
