package com.netease.epay.sdk.core;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;

import org.json.JSONObject;

/**
 * Runs the pay SDK's flows (add a card, check the password or face, pay or repay an order) for the
 * credit-pay pages, each in a session of its own, and hands each result to the credit-pay callback.
 * One callback at a time: getInstance with a callback replaces the one before.
 */
public class QvhuaHelper {
    private static final QvhuaHelper INSTANCE = new QvhuaHelper();
    private QvhuaCallBack callBack;

    public interface QvhuaCallBack {
        /**
         * The result of a flow; sessionId is the session it ran in, which a pay after the check sends.
         */
        void onResult(EpayEvent event, String sessionId);

        /**
         * The SDK ends while a credit-pay page waits: the page, if any, closes after the result.
         */
        void exitQvhua(EpayEvent event, Activity activity);
    }

    /**
     * The helper; a non-null callBack becomes the one results go to.
     */
    public static QvhuaHelper getInstance(QvhuaCallBack callBack) {
        if (callBack != null) {
            INSTANCE.callBack = callBack;
        }
        return INSTANCE;
    }

    public boolean haveCallBack() {
        return callBack != null;
    }

    public void removeQvhuaCallBack() {
        callBack = null;
    }

    /**
     * Ends the waiting credit-pay flow with event.
     */
    public void returnCallBackExit(EpayEvent event) {
        QvhuaCallBack cb = callBack;
        callBack = null;
        if (cb != null) {
            cb.exitQvhua(event, event.activity);
        }
    }

    public void addCard(FragmentActivity activity, String uuid, String btnString, String orderId) {
        run("card", activity, ControllerJsonBuilder.getAddCardCtrlJson(false, uuid, null), btnString);
    }

    public void verifyShortPwd(FragmentActivity activity, String uuid, String btnString, String orderId) {
        run("verifyPwd", activity, ControllerJsonBuilder.getVerifyPwdJson(1, 2, uuid, null), btnString);
    }

    /**
     * The long (login-style) payment password: VerifyPwdController's page 2, checked as pwdType 1.
     */
    public void verifyLongPwd(FragmentActivity activity, String uuid, String btnString, String orderId) {
        run("verifyPwd", activity, ControllerJsonBuilder.getVerifyPwdJson(2, 1, uuid, null), btnString);
    }

    /**
     * The code sent to the account's protected mobile (VerifySmsController).
     */
    public void verifyProtectMobile(FragmentActivity activity, String uuid, String btnString, String orderId) {
        run("verifySms", activity, ControllerJsonBuilder.getSMSJson(uuid, null, false), btnString);
    }

    /**
     * Fingerprint check. No fingerprint controller is registered (the device is not rebuilt), so
     * the router answers the flow with its failure.
     */
    public void verifyFingerprint(FragmentActivity activity, String uuid, String btnString, String orderId) {
        run("fingerprint", activity, ControllerJsonBuilder.getFingerJson(1, true, uuid), btnString);
    }

    public void verifyFace(FragmentActivity activity, String uuid, String btnString, String orderId) {
        run("face", activity, ControllerJsonBuilder.getFaceJson("verify", uuid), btnString);
    }

    /**
     * Confirms the account holder's identity by the face check that the real-name flow uses.
     */
    public void activeConfirmID(FragmentActivity activity, String uuid, String btnString, String orderId) {
        run("face", activity, ControllerJsonBuilder.getFaceJson("promote_limit", uuid), btnString);
    }

    public void creditPay(FragmentActivity activity, String orderId, String attachOrderId) {
        JSONObject params = new JSONObject();
        LogicUtil.jsonPut(params, "orderId", orderId);
        LogicUtil.jsonPut(params, "attachOrderId", attachOrderId);
        LogicUtil.jsonPut(params, "payMethod", "creditPay");
        run("pay", activity, params, null);
    }

    public void repay(FragmentActivity activity, String orderId) {
        JSONObject params = new JSONObject();
        LogicUtil.jsonPut(params, "orderId", orderId);
        LogicUtil.jsonPut(params, "payMethod", "creditPayRepay");
        run("pay", activity, params, null);
    }

    /**
     * Registers the device for the user, platform and session the page set (a new session of the
     * SDK), then runs the flow of key in it; a failed registration is the flow's result.
     */
    private void run(final String key, final Context context, final JSONObject params, String btnString) {
        LogicUtil.jsonPut(params, "btnString", btnString);
        final ControllerCallback toPage = new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                EpayEvent event = new EpayEvent();
                event.isSucc = result.isSuccess;
                event.code = result.code;
                event.desp = result.msg;
                event.obj = result.obj;
                event.activity = result.activity;
                QvhuaCallBack cb = callBack;
                if (cb != null) {
                    cb.onResult(event, BaseData.getBus().sessionId);
                }
            }
        };
        JSONObject register = new JSONObject();
        LogicUtil.jsonPut(register, "isNeedUI", false);
        ControllerRouter.route("register", context, register, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult registered) {
                if (registered.isSuccess) {
                    ControllerRouter.route(key, context, params, toPage);
                } else {
                    toPage.dealResult(registered);
                }
            }
        });
    }
}
