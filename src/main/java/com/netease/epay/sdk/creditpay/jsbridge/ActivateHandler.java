/*
 * Receives an activation status message from the web page, answers the page at once, and then
 * passes the parsed status and quota to the credit-pay manager.
 */
package com.netease.epay.sdk.creditpay.jsbridge;

import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.creditpay.activate.CreditPayManager;
import com.netease.epay.sdk.creditpay.message.ActivateStatusMsg;

import org.json.JSONObject;

public class ActivateHandler extends BaseHybridHandler {
    public ActivateStatusMsg request;

    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        // A null msg, or a message whose isVerifyRequired is true, gets code 3 and stops; the
        // assignment inside the condition leaves request set for the lines below.
        if (msg == null || (request = new ActivateStatusMsg(msg)).isVerifyRequired()) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        callback.confirm(FinanceRep.createRep(0, method));
        CreditPayManager.getInstance().notifyResultCode(webView.getContext(), request.activateStatus, request.quota);
    }
}
