/*
 * Base class for the credit-pay bridge handlers. The final handle method pulls the "msg" object
 * out of the bridge call and passes it to dispatch. dispatch receives null when "msg" is absent or
 * is not a JSON object.
 */
package com.netease.epay.sdk.creditpay.jsbridge;

import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.HybridHandler;
import com.netease.epay.sdk.base.hybrid.JsCallback;

import org.json.JSONObject;

public abstract class BaseHybridHandler implements HybridHandler {
    @Override
    public final void handle(WebView webView, String method, JSONObject jsonObject, JsCallback callback) {
        JSONObject msg = jsonObject.optJSONObject("msg");
        dispatch(webView, method, msg, callback);
    }

    public abstract void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback);
}
