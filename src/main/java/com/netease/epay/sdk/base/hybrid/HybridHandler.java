package com.netease.epay.sdk.base.hybrid;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * One JS-bridge command. A fresh instance handles each call.
 */
public interface HybridHandler {
    void handle(WebView webView, String command, JSONObject data, JsCallback callback);
}
