/*
 * Forwards an online-bank result from the web page to the "h5onlinebank" controller as an event. A
 * code of 0 becomes event code "000000" with no description; any other code is passed as its
 * decimal string with the page's message. The event carries the context only when it is an
 * SdkActivity, otherwise null.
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
import com.netease.epay.sdk.pay.H5OnLineBankController;

import org.json.JSONObject;

public class OnlineBankHandler extends FinanceHandler {

    @Override
    public BaseMsg buildMsgFromJson(JSONObject jsonObject) {
        return parseMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg baseMsg, final JsCallback jsCallback) {
        handleOnlineBank(webView, context, (ResultMsg) baseMsg, jsCallback);
    }

    public ResultMsg parseMsg(JSONObject jsonObject) {
        return new ResultMsg(jsonObject);
    }

    public void handleOnlineBank(WebView webView, Context context, ResultMsg resultMsg, final JsCallback jsCallback) {
        H5OnLineBankController onLineBankController = ((H5OnLineBankController) ControllerRouter.getController("h5onlinebank"));
        SdkActivity activity = context instanceof SdkActivity ? (SdkActivity) context : null;
        if (onLineBankController != null) {
            if (resultMsg.isSuccess()) {
                onLineBankController.deal(new BaseEvent("000000", null, activity));
            } else {
                onLineBankController.deal(new BaseEvent(resultMsg.code + "", resultMsg.message, activity));
            }
        }

        // The page gets code 0 even when no controller is registered and the result goes nowhere.
        jsCallback.confirm(createRep(0, null));
    }
}
