/*
 * Starts a credit payment for an order from the web page through QvhuaHelper.creditPay. When it
 * finishes, the event is converted into a FinanceRep for the page. On success, the handler either
 * marks the payment confirmed or passes the event to CreditPayFlowManager. The stored request,
 * callback, callbackName and context are read by the asynchronous result handler, so dispatch sets
 * them before the payment is launched.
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
import com.netease.epay.sdk.creditpay.message.OrderSuccessMsg;
import com.netease.epay.sdk.creditpay.pay.CreditPayFlowManager;

import org.json.JSONObject;

public class CreditPayOrderHandler extends BaseHybridHandler {

    public OrderSuccessMsg request;
    public JsCallback callback;
    public String callbackName;
    public Context context;


    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        // A null or unverifiable message is answered with code 3, and no payment starts.
        if (msg == null || (request = new OrderSuccessMsg(msg)).isVerifyRequired()) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        context = webView.getContext();
        callbackName = method;
        this.callback = callback;

        EpayHelper.initSession(request.orderPlatformId, request.platformTime);
        EpayHelper.initUserByCookie(request.cookie, request.cookieType);
        EpayHelper.initPlatform(request.platformSign, request.platformSignExpireTime, request.appPlatformId);
        QvhuaHelper.getInstance(new QvhuaCallbackHandler("CreditPayOrderHandler") {
            @Override
            public void onQvhuaResult(EpayEvent event, String activateRandom) {
                // The page is answered first with the converted event, whether it succeeded or
                // failed; only the flow manager steps below depend on the outcome.
                FinanceRep rep = CreditPayUtils.convert(event, FinanceRep.class);
                rep.command = callbackName;
                CreditPayOrderHandler.this.callback.confirm(rep);
                if (event.isSucc) {
                    // When showSuccessPage is true, the handler only marks the payment confirmed;
                    // otherwise onPayResult runs at once. Failures reach neither branch.
                    if (request.showSuccessPage) {
                        CreditPayFlowManager.getInstance().setPayConfirmed();
                    } else {
                        CreditPayFlowManager.getInstance().onPayResult(context, event);

                    }
                }
            }
        }).creditPay((FragmentActivity) webView.getContext(), request.orderId, request.attachOrderId);
    }


}
