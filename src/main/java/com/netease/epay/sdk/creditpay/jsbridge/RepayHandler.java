/*
 * Starts a repayment for an order from the web page through QvhuaHelper.repay, after checking an
 * OrderMsg and setting up session, user and platform state. Whatever the outcome, the event is
 * converted into a FinanceRep, tagged with the bridge method name and confirmed to the page.
 * Unlike the payment handlers, it does not notify CreditPayFlowManager.
 */
package com.netease.epay.sdk.creditpay.jsbridge;

import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.CreditPayUtils;
import com.netease.epay.sdk.creditpay.QvhuaCallbackHandler;
import com.netease.epay.sdk.creditpay.message.OrderMsg;

import org.json.JSONObject;

public class RepayHandler extends BaseHybridHandler {
    public OrderMsg request;
    public JsCallback callback;
    public String callbackName;
    public Context context;

    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        // A null or unverifiable message is answered with code 3, and no repayment starts.
        if (msg == null || (request = new OrderMsg(msg)).isVerifyRequired()) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        context = webView.getContext();
        callbackName = method;
        this.callback = callback;
        EpayHelper.initSession(request.orderPlatformId, request.platformTime);
        EpayHelper.initUserByCookie(request.cookie, request.cookieType);
        EpayHelper.initPlatform(request.platformSign, request.platformSignExpireTime, request.appPlatformId);

        QvhuaHelper.getInstance(new QvhuaCallbackHandler("CreditPayRepayHandler") {
            @Override
            public void onQvhuaResult(EpayEvent event, String activateRandom) {
                // Success and failure take this same path, so the page tells them apart only from
                // the converted fields.
                FinanceRep rep = CreditPayUtils.convert(event, FinanceRep.class);
                rep.command = callbackName;
                RepayHandler.this.callback.confirm(rep);
            }
        }).repay((FragmentActivity) webView.getContext(), request.orderId);
    }


}
