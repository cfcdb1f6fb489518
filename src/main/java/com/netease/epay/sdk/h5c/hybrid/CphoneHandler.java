/*
 * Answers the page with code 0 at once, then launches the "cphone" controller with the message's
 * payMethod, quickPayId and businessId. The controller's result is ignored, so the page learns
 * only that the request was accepted, never the outcome of the phone check.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.h5c.msg.CphoneMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class CphoneHandler extends FinanceHandler<CphoneMsg> {
    @Override
    public CphoneMsg buildMsgFromJson(JSONObject jsonObject) {
        return new CphoneMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, CphoneMsg m, JsCallback jsCallback) {
        // Only a null message is rejected, with code 3; the fields are not checked before routing.
        if (m == null) {
            jsCallback.confirm(FinanceRep.createRep(3, null, command));
            return;
        }
        // The reply is sent before checkPhone starts, so the page is not kept waiting while the
        // phone check runs.
        jsCallback.confirm(FinanceRep.createRep(0, null, command));
        checkPhone(context, m);
    }

    /**
     * 启动cphone模块校验手机号
     * @param context
     * @param m
     */
    private void checkPhone(final Context context, CphoneMsg m) {
        JSONObject sourceJson = new JSONObject();
        // A JSONException is reported under EP1907, and routing still goes ahead with whatever
        // keys were put before the failure.
        try {
            sourceJson.put("payMethod", m.payMethod);
            sourceJson.put("quickPayId", m.quickPayId);
            sourceJson.put("businessId", m.businessId);
        } catch (JSONException e) {
            ExceptionUtil.handleException(e, "EP1907");
        }
        ControllerRouter.route("cphone", context, sourceJson, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                // 结果已提前回传前端，这里不再处理
            }
        });
    }
}
