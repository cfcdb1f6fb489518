/*
 * Starts card binding from the web page through QvhuaHelper.addCard, after checking the message
 * and setting up session, user and platform state, then passes the outcome to the page callback
 * stored in dispatch.
 */
package com.netease.epay.sdk.creditpay.jsbridge;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.QvhuaCallbackHandler;
import com.netease.epay.sdk.creditpay.message.UuidPlatformMsg;
import com.netease.epay.sdk.model.KylinRedirectResp;

import org.json.JSONObject;

public class AddCardHandler extends BaseHybridHandler {
    public UuidPlatformMsg request;
    public JsCallback callback;
    public String callbackName;

    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        // A null or unverifiable message is answered with code 3, and card binding does not start.
        if (msg == null || (request = new UuidPlatformMsg(msg)).isVerifyRequired()) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        callbackName = method;
        this.callback = callback;
        // Here the session is set up with appPlatformId, whereas the order-based handlers use
        // orderPlatformId.
        EpayHelper.initSession(request.appPlatformId, request.platformTime);
        EpayHelper.initUserByCookie(request.cookie, request.cookieType);
        EpayHelper.initPlatform(request.platformSign, request.platformSignExpireTime, request.appPlatformId);
        QvhuaHelper.getInstance(new QvhuaCallbackHandler("AddCardHandler") {
            @Override
            public void onQvhuaResult(EpayEvent event, String activateRandom) {
                // A success carrying KylinData is forwarded with the event's own code and
                // description, in the same way as a failure; any other success becomes code 0.
                if (event.isSucc && event.obj instanceof KylinRedirectResp.KylinData) {
                    AddCardHandler.this.callback.confirm(FinanceRep.createRep(event.code, event.desp, callbackName));
                } else if (event.isSucc) {
                    AddCardHandler.this.callback.confirm(FinanceRep.createRep(0, callbackName));
                } else {
                    AddCardHandler.this.callback.confirm(FinanceRep.createRep(event.code, event.desp, callbackName));
                }

            }
        }).addCard((FragmentActivity) webView.getContext(), request.uuid, null, null);
    }

}
