/*
 * Starts a payment through the "otherpay" controller with the "union" channel and the page's
 * payToken. The page is answered once the controller reports back: code 0 with no data on success,
 * or code 7 carrying the controller's message.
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

/**
 * @description 通过otherpay模块使用云闪付渠道支付
 */
public class CloudPayHandler extends FinanceHandler<OtherPayMsg> {
    @Override
    public OtherPayMsg buildMsgFromJson(JSONObject jsonObject) {
        return new OtherPayMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, OtherPayMsg msg, final JsCallback jsCallback) {
        // msg must be non-null, since payToken is read from it without a check.
        ControllerRouter.route("otherpay", context, ControllerJsonBuilder.getOtherPayJson("union",msg.payToken),
                new ControllerCallback() {
                    @Override
                    public void dealResult(ControllerResult controllerResult) {
                        if (controllerResult.isSuccess) {
                            jsCallback.confirm(createRep(0, null));
                        } else {
                            // Every failure maps to code 7 whatever the controller's own code was;
                            // only its message is kept.
                            jsCallback.confirm(FinanceRep.createRep(7, controllerResult.msg, command));
                        }
                    }
                });
    }
}
