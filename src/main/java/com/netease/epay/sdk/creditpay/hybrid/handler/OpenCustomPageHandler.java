package com.netease.epay.sdk.creditpay.hybrid.handler;

import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.creditpay.CreditPayNavigator;
import com.netease.epay.sdk.creditpay.jsbridge.BaseHybridHandler;

import org.json.JSONObject;

/**
 * "openCustomPage": opens the page's "url" (a credit-pay page or quhua schema) in the credit-pay
 * page screen and answers 0; a missing url answers 3.
 */
public class OpenCustomPageHandler extends BaseHybridHandler {

    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        String url = msg == null ? null : msg.optString("url", null);
        if (TextUtils.isEmpty(url)) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        CreditPayNavigator.openActivityPage(webView.getContext(), url);
        callback.confirm(FinanceRep.createRep(0, method));
    }
}
