/*
 * Starts one of three verification flows (face, bank card or ID card) from the caller's context.
 * Accepted starts must be at least 3000 ms apart. Each start method first calls checkCooldown,
 * which also stores the caller's callback in VerifyCallbacks. Only if that check passes does it
 * hand the context and InitParams to a new ControllerLauncher. The timestamp is the static
 * ApiCooldown.lastCallTime, so the cooldown spans every instance of this class.
 */
package com.netease.epay.verifysdk.open;

import android.content.Context;

import com.netease.epay.verifysdk.common.ApiCooldown;
import com.netease.epay.verifysdk.core.ControllerLauncher;
import com.netease.epay.verifysdk.core.VerifyCallbacks;

public class EpayVerifyApi {
    private static final int COLD_TIME = 3000;
    private Context context;

    public EpayVerifyApi(Context context) {
        this.context = context;
    }

    /**
     * Returns false, leaving the stored callback untouched, when less than COLD_TIME ms have
     * passed since the last accepted call. For example, a call accepted at 0 causes a call at 2500
     * to be rejected, but a call at 3000 is accepted because 3000 is not below 3000. An accepted
     * call replaces any earlier callback.
     */
    private boolean checkCooldown(CallBack callBack) {
        if (System.currentTimeMillis() - ApiCooldown.lastCallTime < COLD_TIME) {
            return false;
        }

        ApiCooldown.lastCallTime = System.currentTimeMillis();
        VerifyCallbacks.setCallBack(callBack);
        return true;
    }

    public void clearCallBack() {
        VerifyCallbacks.setCallBack(null);
    }

    /**
     * 发起人脸识别会话
     *
     * @param initParams 产品号、会话token等参数
     * @param callBack   返回结果
     */
    public boolean faceRecognize(InitParams initParams, CallBack callBack) {
        if(checkCooldown(callBack)) {
            new ControllerLauncher().startFaceVerify(context, initParams);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 发起银行卡OCR扫描会话
     *
     * @param initParams 产品号、会话token等参数
     * @param callBack   返回结果
     */
    public boolean scanBankCard(InitParams initParams, CallBack callBack) {
        if(checkCooldown(callBack)) {
            new ControllerLauncher().startBankCardScan(context, initParams);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 发起身份证OCR扫描会话
     *
     * @param initParams 产品号、会话token等参数
     * @param callBack   返回结果
     */
    public boolean scanIDCard(InitParams initParams, CallBack callBack) {
        if(checkCooldown(callBack)) {
            new ControllerLauncher().startIdCardScan(context, initParams);
            return true;
        } else {
            return false;
        }
    }
}
