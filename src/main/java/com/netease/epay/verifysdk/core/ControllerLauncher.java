/*
 * Starts the three verification flows: face, ID card OCR and bank card OCR. Each public method
 * sets the command on InitParams and runs the licence step with the common params. It starts the
 * flow's controller only when that step succeeds. Flow results and licence failures go to
 * VerifyCallbacks, which reports to the host and ends the session. The ID card flow runs on the
 * router in control.router, so its params are copied into that router's own params type.
 */
package com.netease.epay.verifysdk.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.netease.epay.verifysdk.control.router.ControllerArgs;
import com.netease.epay.verifysdk.face.FaceController2;
import com.netease.epay.verifysdk.core.controller.ControllerListener2;
import com.netease.epay.verifysdk.core.controller.ControllerParams;
import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.flow.LicenseStep;
import com.netease.epay.verifysdk.open.InitParams;
import com.netease.epay.verifysdk.ui.bankcard.BankCardController;
import com.netease.epay.verifysdk.ui.id.IDCardRecognizeController;

public class ControllerLauncher {

    /**
     * Reads cmd from InitParams, so callers must call setCmd before launchWhenReady.
     * launchWhenReady builds these params at call time, after setCmd has run.
     */
    private ControllerParams buildCommonParams(InitParams initParams) {
        ControllerParams params = new ControllerParams();
        Bundle args = new Bundle();
        args.putString("cmd", initParams.getCmd());
        args.putString("platformSignExpireTime", initParams.getPlatformSignExpireTime());
        args.putString("platformId", initParams.getPlatformId());
        args.putString("platformSign", initParams.getPlatformSign());
        args.putString("clientTimeStamp", initParams.getClientTimeStamp());
        args.putString("verifyToken", initParams.getVerifyToken());
        args.putBoolean("needLoading", initParams.isNeedLoading());
        args.putParcelable("userCredentials", initParams.getUserCredentials());
        args.putString("appParam", initParams.getAppParams());
        params.setArgs(args);
        return params;
    }

    // Runs the licence step first and starts the business flow once it succeeds.
    private void launchWhenReady(final Context context, final InitParams initParams, @NonNull final Runnable startBizFlow) {
        ControllerRouter2.startController(context, LicenseStep.class, new ControllerListener2() {
            @Override
            public void onSuccess(Object result) {
                if (startBizFlow != null) {
                    startBizFlow.run();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg, Object result) {
                // A licence failure ends the flow here. The business controller never starts, and
                // the host receives the licence step's code and message.
                VerifyCallbacks.notifyResult(errorCode, errorMsg, result);
            }
        }, buildCommonParams(initParams));
    }

    /**
     * Puts the face actions, difficulty, mask name and token in the Bundle. The whole InitParams
     * also goes along as extra for the controller to read.
     */
    private ControllerParams buildFaceParams(InitParams initParams) {
        ControllerParams params = new ControllerParams();
        Bundle args = new Bundle();
        args.putIntArray("faceActions", initParams.getFaceActions());
        args.putInt("faceDifficulty", initParams.getFaceDifficulty());
        args.putString("maskName", initParams.getMaskName());
        args.putString("verifyToken", initParams.getVerifyToken());
        params.setArgs(args);
        params.setExtra(initParams);
        return params;
    }

    /**
     * Shared by the ID card and bank card scans. Only the uuid and the checkIdentity flag go in
     * the Bundle, and InitParams goes along as extra.
     */
    private ControllerParams buildIdentityParams(InitParams initParams) {
        ControllerParams params = new ControllerParams();
        Bundle args = new Bundle();
        args.putString("uuid",initParams.getUuid());
        args.putBoolean("checkIdentity",initParams.isCheckIdentity());
        params.setArgs(args);
        params.setExtra(initParams);
        return params;
    }

    /**
     * Uses the command "face" so the licence step gets face-specific params. FaceController2's
     * success goes to notifySuccess, which reports code "000000", and its errors pass through
     * unchanged.
     */
    public void startFaceVerify(final Context context, InitParams initParams) {
        initParams.setCmd("face");
        launchWhenReady(context, initParams, new Runnable() {
            @Override
            public void run() {
                ControllerRouter2.startController(context, FaceController2.class, new ControllerListener2() {
                    @Override
                    public void onSuccess(Object result) {
                        VerifyCallbacks.notifySuccess(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg, Object result) {
                        VerifyCallbacks.notifyResult(errorCode, errorMsg, result);
                    }
                }, buildFaceParams(initParams));
            }
        });
    }

    /**
     * Uses the same "ocr" command as the bank card scan, so the licence step treats both OCR flows
     * alike.
     */
    public void startIdCardScan(final Context context, InitParams initParams) {
        initParams.setCmd("ocr");
        launchWhenReady(context, initParams, new Runnable() {
            @Override
            public void run() {
                // The ID card controller runs on control.router's ControllerRouter2, with the same
                // arguments as the bank card scan.
                ControllerParams identity = buildIdentityParams(initParams);
                // The Bundle goes to setExtras and the InitParams to setPayload. These are the
                // equivalents of args and extra in that router's params.
                com.netease.epay.verifysdk.control.router.ControllerParams params =
                        new com.netease.epay.verifysdk.control.router.ControllerParams();
                params.setExtras(identity.getArgs());
                params.setPayload(identity.getExtra());
                com.netease.epay.verifysdk.control.router.ControllerRouter2.launch(context, IDCardRecognizeController.class, new ControllerArgs() {
                    @Override
                    public void onSuccess(Object result) {
                        VerifyCallbacks.notifySuccess(result);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, Object result) {
                        VerifyCallbacks.notifyResult(errorCode, errorMsg, result);
                    }
                }, params);
            }
        });
    }

    /**
     * Runs on the core router directly, passing the identity params without conversion.
     */
    public void startBankCardScan(final Context context, InitParams initParams) {
        initParams.setCmd("ocr");
        launchWhenReady(context, initParams, new Runnable() {
            @Override
            public void run() {
                ControllerRouter2.startController(context, BankCardController.class, new ControllerListener2() {
                    @Override
                    public void onSuccess(Object result) {
                        VerifyCallbacks.notifySuccess(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg, Object result) {
                        VerifyCallbacks.notifyResult(errorCode, errorMsg, result);
                    }
                }, buildIdentityParams(initParams));
            }
        });
    }

}
