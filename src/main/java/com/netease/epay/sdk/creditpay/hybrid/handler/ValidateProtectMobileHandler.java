/*
 * Runs the helper's protected-mobile code check for the "validateProtectMobile" bridge call, with
 * the page's uuid and button text.
 */
package com.netease.epay.sdk.creditpay.hybrid.handler;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.message.ButtonMsg;

/**
 * "validateProtectMobile": checks a code sent to the account's protected mobile.
 */
public class ValidateProtectMobileHandler extends QvhuaVerifyHandler {

    @Override
    protected void verify(QvhuaHelper helper, FragmentActivity activity, ButtonMsg request) {
        // The order id is null; verifyProtectMobile does not read it.
        helper.verifyProtectMobile(activity, request.uuid, request.btnString, null);
    }
}
