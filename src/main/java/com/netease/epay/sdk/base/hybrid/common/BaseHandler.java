/*
 * Template for hybrid handlers: the final handle pulls the object under "msg" out of the call data
 * and passes only that inner object to doHandle.
 */
package com.netease.epay.sdk.base.hybrid.common;

import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.HybridHandler;
import com.netease.epay.sdk.base.hybrid.JsCallback;

import org.json.JSONObject;

public abstract class BaseHandler implements HybridHandler {

    public JSONObject getMsgFromData(JSONObject data) {
        // optJSONObject yields null when "msg" is missing or is not an object, so doHandle must
        // accept a null msg.
        return data.optJSONObject("msg");
    }

    public abstract void doHandle(WebView webView, String command, JSONObject msg, JsCallback callback);

    @Override
    public final void handle(WebView webView, String command, JSONObject data, JsCallback callback) {
        JSONObject msg = getMsgFromData(data);
        doHandle(webView, command, msg, callback);
    }
}
