/*
 * Forwards a payment result reported by the web page to the "pay" controller, then always confirms
 * receipt to the page with code 0. Success maps to "000000". A failure code becomes its string: a
 * ResultMsg built from null JSON has code -100 and is sent as "-100" with a null message.
 */
package com.netease.epay.sdk.pay.hybrid;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.pay.PayController;

import org.json.JSONObject;

public class PayResultHandler extends FinanceHandler {

    @Override
    public BaseMsg buildMsgFromJson(JSONObject jsonObject) {
        return parseMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg baseMsg, final JsCallback jsCallback) {
        handlePayResult(webView, context, (ResultMsg) baseMsg, jsCallback);
    }

    public ResultMsg parseMsg(JSONObject jsonObject) {
        return new ResultMsg(jsonObject);
    }

    public void handlePayResult(WebView webView, Context context, ResultMsg resultMsg, final JsCallback jsCallback) {
        PayController payController = ((PayController) ControllerRouter.getController("pay"));
        // A context that is not an SdkActivity gives the event a null activity instead of failing
        // the cast.
        SdkActivity activity = context instanceof SdkActivity ? (SdkActivity) context : null;
        if (payController != null) {
            if (resultMsg.isSuccess()) {
                payController.deal(new BaseEvent("000000", null, activity));
            } else {
                payController.deal(new BaseEvent(resultMsg.code + "", resultMsg.message, activity));
            }
        }

        // Confirmation is sent whether or not a pay controller was found.
        jsCallback.confirm(createRep(0, null));
    }
}
