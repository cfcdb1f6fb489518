/*
 * Bridges a web page's request for a bank card scan to the SDK's "bankcardScan" controller and
 * reports the outcome back through the JS callback. No request data is read, so buildMsgFromJson
 * returns null. handleRequest routes with onlyScan set, and the controller callback turns the
 * controller's result into a FinanceRep for the page.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;

import org.json.JSONObject;

public class BankCardOcrHandler extends FinanceHandler<BaseMsg> {

    @Override
    public void handleRequest(WebView webView, final Context context, BaseMsg msg, final JsCallback jsCallback) {
        JSONObject params = new JSONObject();
        // Asks the scan controller to only scan, passed as a JSON boolean.
        LogicUtil.jsonPut(params, "onlyScan", Boolean.TRUE);
        ControllerRouter.route("bankcardScan", context, params, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                FinanceRep financeRep;
                // On success the controller's msg field carries the recognized card number,
                // returned to the page under bankCardId with code 0; on failure the controller's
                // code and msg are passed through unchanged.
                if (controllerResult.isSuccess) {
                    financeRep = FinanceRep.createRep(0, command);
                    JSONObject jsonObject = new JSONObject();
                    LogicUtil.jsonPut(jsonObject, "bankCardId", controllerResult.msg);
                    financeRep.result = jsonObject;
                } else {
                    financeRep = FinanceRep.createRep(controllerResult.code, controllerResult.msg, command);
                }
                // The page is answered only from inside the controller callback, so the reply
                // waits until the scan flow reports back.
                jsCallback.confirm(financeRep);
            }
        });
    }

    @Override
    public BaseMsg buildMsgFromJson(JSONObject json) {
        return null;
    }
}
