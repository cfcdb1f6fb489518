/*
 * Starts the personal information and identity confirmation step from the web page through
 * QvhuaHelper.activeConfirmID, after checking a ButtonMsg and setting up session, user and
 * platform state, then reports the outcome to the stored page callback.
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
import com.netease.epay.sdk.creditpay.message.ButtonMsg;
import com.netease.epay.sdk.model.KylinRedirectResp;

import org.json.JSONObject;

public class ConfirmIdHandler extends BaseHybridHandler {
    public ButtonMsg request;
    public JsCallback callback;
    public String callbackName;

    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        // A null or unverifiable message is answered with code 3, and the confirmation step does
        // not start.
        if (msg == null || (request = new ButtonMsg(msg)).isVerifyRequired()) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        callbackName = method;
        this.callback = callback;
        EpayHelper.initSession(request.appPlatformId, request.platformTime);
        EpayHelper.initUserByCookie(request.cookie, request.cookieType);
        EpayHelper.initPlatform(request.platformSign, request.platformSignExpireTime, request.appPlatformId);
        // The bridge method name is used as this callback handler's label, whereas the other
        // handlers pass a fixed string.
        QvhuaHelper.getInstance(new QvhuaCallbackHandler(method) {
            @Override
            public void onQvhuaResult(EpayEvent event, String activateRandom) {
                // Same mapping as card binding: a success with KylinData forwards the event's code
                // and description, any other success gives code 0, and a failure forwards its code
                // and description.
                if (event.isSucc && event.obj instanceof KylinRedirectResp.KylinData) {
                    ConfirmIdHandler.this.callback.confirm(FinanceRep.createRep(event.code, event.desp, callbackName));
                } else if (event.isSucc) {
                    ConfirmIdHandler.this.callback.confirm(FinanceRep.createRep(0, callbackName));
                } else {
                    ConfirmIdHandler.this.callback.confirm(FinanceRep.createRep(event.code, event.desp, callbackName));
                }
            }
        }).activeConfirmID((FragmentActivity) webView.getContext(), request.uuid, request.btnString, null);
    }


}
