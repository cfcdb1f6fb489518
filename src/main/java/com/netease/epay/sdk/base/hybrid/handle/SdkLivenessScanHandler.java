/*
 * Runs face liveness verification for a web page through the "face" controller and reports
 * success, or the controller's error code and message, back to the page. The page's audit flag,
 * read into a field by buildMsgFromJson, chooses the bizType sent to the controller, so
 * buildMsgFromJson has to run before handleRequest.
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

public class SdkLivenessScanHandler extends FinanceHandler<BaseMsg> {
    /**
     * Stays false when the request JSON is null or lacks audit, since optBoolean defaults to
     * false.
     */
    public boolean audit;


    @Override
    public BaseMsg buildMsgFromJson(JSONObject json) {
        if (json != null) {
            audit = json.optBoolean("audit");
        }
        return null;
    }

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg msg, final JsCallback jsCallback) {
        JSONObject params = new JSONObject();
        // audit true sends bizType verify; false or absent sends verify_noAudit.
        if (audit) {
            LogicUtil.jsonPut(params, "bizType", "verify");
        } else {
            LogicUtil.jsonPut(params, "bizType", "verify_noAudit");
        }
        //run face liveness
        ControllerRouter.route("face", context, params, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                FinanceRep financeRep;
                // Success returns code 0 only, with no result data.
                if (controllerResult.isSuccess) {
                    financeRep = FinanceRep.createRep(0, command);
                } else {
                    financeRep = FinanceRep.createRep(controllerResult.code, controllerResult.msg, command);
                }
                jsCallback.confirm(financeRep);
            }
        });
    }

}
