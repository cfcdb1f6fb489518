package com.netease.epay.sdk.base.hybrid;

import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.common.FinanceRep;

import java.lang.ref.WeakReference;

/**
 * Answers the page by loading getCallbackPattern() filled with the callback id and the answer's
 * JSON. The WebView is held weakly: once it is gone, answers are dropped.
 */
public abstract class JsCallbackImpl implements JsCallback {
    protected final String callbackId;
    protected final String callbackName;
    protected final WeakReference<WebView> webViewWeakReference;
    protected final Hybrid hybrid;
    protected final HybridHandler hybridHandler;

    public JsCallbackImpl(String callbackId, WebView webView, String callbackName, Hybrid hybrid, HybridHandler hybridHandler) {
        this.callbackId = callbackId;
        this.callbackName = callbackName;
        this.webViewWeakReference = webView == null ? null : new WeakReference<>(webView);
        this.hybrid = hybrid;
        this.hybridHandler = hybridHandler;
    }

    @Override
    public void confirm(FinanceRep resp) {
        WebView webView = webViewWeakReference == null ? null : webViewWeakReference.get();
        if (webView == null || resp == null) {
            return;
        }
        webView.loadUrl(String.format(getCallbackPattern(), callbackId, resp.toJson().toString()));
    }

    public abstract String getCallbackPattern();
}
