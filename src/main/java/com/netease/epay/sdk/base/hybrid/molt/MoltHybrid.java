/*
 * Wires a WebView to the bridge: it turns on JavaScript and exposes a JsBridge under the name
 * EPNB, and each call's answer goes back through a MoltJsCallback.
 */
package com.netease.epay.sdk.base.hybrid.molt;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.Hybrid;
import com.netease.epay.sdk.base.hybrid.HybridHandler;
import com.netease.epay.sdk.base.hybrid.JsCallback;

/**
 * The Molt bridge: pages call window.EPNB._callNative and get answers through MoltJsCallback.
 */
public class MoltHybrid extends Hybrid {

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void attach(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Page script sees this object as window.EPNB; the bridge is given this Hybrid for command
        // lookup.
        webView.addJavascriptInterface(new JsBridge(webView, this), "EPNB");
    }

    @Override
    public JsCallback generateCallback(WebView webView, String callbackId, String callbackName, Hybrid hybrid, HybridHandler handler) {
        // callbackName is not passed on.
        return new MoltJsCallback(callbackId, webView, hybrid, handler);
    }
}
