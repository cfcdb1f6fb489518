/*
 * Forwards a page-script payment request to the native "otherpay" controller with channel "wx" and
 * the message's pay token. The outcome is reported back through the callback from inside the
 * controller's result callback, not before handleRequest returns. Success sends code 0; failure
 * sends code 7 with the controller's message.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.h5c.msg.OtherPayMsg;

import org.json.JSONObject;

public class WxPayHandler extends FinanceHandler<OtherPayMsg> {

    @Override
    public OtherPayMsg buildMsgFromJson(JSONObject json) {
        return new OtherPayMsg(json);
    }

    @Override
    public void handleRequest(WebView webView, Context context, OtherPayMsg msg, final JsCallback jsCallback) {
        // jsCallback is final so the anonymous ControllerCallback can answer the page later.
        ControllerRouter.route("otherpay", context, ControllerJsonBuilder.getOtherPayJson("wx", msg.payToken), new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                // 根据结果返回
                if (controllerResult.isSuccess) {
                    jsCallback.confirm(createRep(0, null));
                } else {
                    // The failure reply carries the controller's message and this handler's
                    // command, so the page sees why the payment failed.
                    jsCallback.confirm(FinanceRep.createRep(7, controllerResult.msg, command));
                }
            }
        });
    }
}
