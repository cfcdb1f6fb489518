package com.netease.epay.sdk.creditpay.hybrid.handler;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.core.QvhuaHelper;
import com.netease.epay.sdk.creditpay.QvhuaCallbackHandler;
import com.netease.epay.sdk.creditpay.jsbridge.BaseHybridHandler;
import com.netease.epay.sdk.creditpay.message.ButtonMsg;
import com.netease.epay.sdk.model.KylinRedirectResp;

import org.json.JSONObject;

/**
 * Base of the credit-pay pages' verification handlers (CreditPay registers them): it reads the
 * page's platform message (uuid, button text and the platform's session, cookie and sign), sets
 * the session up as the other bridge handlers do, runs one QvhuaHelper check and answers the page
 * with its outcome: 0 on success, the check's own code otherwise, 3 when the message lacks its
 * required fields.
 */
public abstract class QvhuaVerifyHandler extends BaseHybridHandler {
    public ButtonMsg request;
    public JsCallback callback;
    public String callbackName;

    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        if (msg == null || (request = new ButtonMsg(msg)).isVerifyRequired()
                || !(webView.getContext() instanceof FragmentActivity)) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        callbackName = method;
        this.callback = callback;
        EpayHelper.initSession(request.appPlatformId, request.platformTime);
        EpayHelper.initUserByCookie(request.cookie, request.cookieType);
        EpayHelper.initPlatform(request.platformSign, request.platformSignExpireTime, request.appPlatformId);
        QvhuaHelper helper = QvhuaHelper.getInstance(new QvhuaCallbackHandler(method) {
            @Override
            public void onQvhuaResult(EpayEvent event, String activateRandom) {
                if (event.isSucc && event.obj instanceof KylinRedirectResp.KylinData) {
                    QvhuaVerifyHandler.this.callback.confirm(FinanceRep.createRep(event.code, event.desp, callbackName));
                } else if (event.isSucc) {
                    QvhuaVerifyHandler.this.callback.confirm(FinanceRep.createRep(0, callbackName));
                } else {
                    QvhuaVerifyHandler.this.callback.confirm(FinanceRep.createRep(event.code, event.desp, callbackName));
                }
            }
        });
        verify(helper, (FragmentActivity) webView.getContext(), request);
    }

    /**
     * Starts this handler's check; its outcome comes back through the helper's callback.
     */
    protected abstract void verify(QvhuaHelper helper, FragmentActivity activity, ButtonMsg request);
}
