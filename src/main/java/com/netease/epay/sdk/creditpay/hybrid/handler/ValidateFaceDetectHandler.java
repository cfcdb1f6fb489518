package com.netease.epay.sdk.creditpay.hybrid.handler;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.message.ButtonMsg;

/**
 * "validateFaceDetect": checks the account holder's face (the face module; its camera is a stand-in).
 */
public class ValidateFaceDetectHandler extends QvhuaVerifyHandler {

    @Override
    protected void verify(QvhuaHelper helper, FragmentActivity activity, ButtonMsg request) {
        helper.verifyFace(activity, request.uuid, request.btnString, null);
    }
}
