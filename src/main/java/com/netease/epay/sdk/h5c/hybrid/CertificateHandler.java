/*
 * Bridges a page's certificate request to the native "rsa" controller. handleRequest validates the
 * message and picks install or sign by its type. Each of those branches routes to "rsa" and
 * answers the page from inside the controller callback. Install reports its outcome and the
 * certificate provider from BaseData, and also writes both values into the h5c controller's
 * calling params. Sign sends the page's data in and returns the signed value. Each branch replies
 * once to the page, either directly or from the controller callback.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.h5c.H5CController;
import com.netease.epay.sdk.h5c.msg.CertificateMsg;

import org.json.JSONObject;

/**
 * @description 前端安装设备证书或使用证书签名的方法
 */
public class CertificateHandler extends FinanceHandler<CertificateMsg> {
    /**
     * Compared against m.type; any other type, including null, is answered with code 7.
     */
    private final static String OP_TYPE_INSTALL = "install";
    private final static String OP_TYPE_SIGN = "sign";

    @Override
    public CertificateMsg buildMsgFromJson(JSONObject jsonObject) {
        return new CertificateMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, CertificateMsg m, JsCallback jsCallback) {
        // A null message, or one failing its own validate() check, is answered with code 3 before
        // any controller is started.
        if (m == null || !m.validate()) {
            jsCallback.confirm(FinanceRep.createRep(3, null, command));
            return;
        }
        // TextUtils.equals accepts a null type, so a null type reaches the final branch instead of
        // throwing.
        if (TextUtils.equals(OP_TYPE_INSTALL, m.type)) {
            handleInstall(getRealContext(context), m, jsCallback);
        } else if (TextUtils.equals(OP_TYPE_SIGN, m.type)) {
            handleSign(getRealContext(context), jsCallback, m);
        } else {
            jsCallback.confirm(FinanceRep.createRep(7, null, command));
        }
    }

    /**
     * Install routes to "rsa" with null params, while sign passes a params object, so "rsa" can
     * tell the two calls apart by their params.
     */
    private void handleInstall(Context context, CertificateMsg m, JsCallback jsCallback) {
        ControllerRouter.route("rsa", context, null, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                Activity activity = controllerResult.activity;
                // The screen handed back is finished only when it is an SdkActivity, and this
                // happens before the reply is sent to the page.
                if (activity instanceof SdkActivity) {
                    activity.finish();
                }
                JSONObject resultJson = new JSONObject();
                // The page always gets code 0 here; whether the install succeeded travels in
                // installResult instead.
                LogicUtil.jsonPut(resultJson, "installResult", controllerResult.isSuccess);
                LogicUtil.jsonPut(resultJson, "certificateProvider", BaseData.certificateProvider);
                H5CController controller = (H5CController) ControllerRouter.getController("h5c");
                // This is skipped when no h5c controller is registered. Otherwise the same two
                // values go into the calling params that GetH5cBasicInfoHandler reports as
                // localCallingParam.
                if(controller!=null){
                    LogicUtil.jsonPut(controller.getCallingParams(),"pay_hasCertificate",controllerResult.isSuccess);
                    LogicUtil.jsonPut(controller.getCallingParams(), "serverCertificateProvider", BaseData.certificateProvider);
                }
                FinanceRep financeRep = FinanceRep.createRep(0, "", command);
                financeRep.result = resultJson;
                jsCallback.confirm(financeRep);
            }
        });
    }

    private void handleSign(Context context, JsCallback jsCallback, CertificateMsg m) {
        JSONObject sourceJson = new JSONObject();
        // businessType 1 and the page's signData under pay_rca_sign_data form the input for the
        // "rsa" route.
        LogicUtil.jsonPut(sourceJson, "businessType", 1);
        LogicUtil.jsonPut(sourceJson, "pay_rca_sign_data", m.signData);
        ControllerRouter.route("rsa", context, sourceJson, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                // Success alone is not enough: otherParams must also be present. Otherwise the
                // controller's own code and msg are forwarded.
                if (controllerResult.isSuccess && controllerResult.otherParams != null) {
                    JSONObject resultJson = new JSONObject();
                    // optString yields "" when the key is absent, so paySign can be empty even on
                    // a reported success.
                    LogicUtil.jsonPut(resultJson, "paySign", controllerResult.otherParams.optString("pay_rca_sign_data"));
                    LogicUtil.jsonPut(resultJson, "certificateProvider", BaseData.certificateProvider);
                    FinanceRep financeRep = FinanceRep.createRep(0, "", command);
                    financeRep.result = resultJson;
                    jsCallback.confirm(financeRep);
                } else {
                    jsCallback.confirm(FinanceRep.createRep(controllerResult.code, controllerResult.msg, command));
                }
            }
        });
    }
}
