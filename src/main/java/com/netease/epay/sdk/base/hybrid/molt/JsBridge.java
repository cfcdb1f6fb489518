/*
 * Entry point the page calls through the JavaScript interface. It parses a JSON envelope holding
 * callbackId, command and data, has MoltHybrid check the envelope, builds the handler and
 * callback, and runs the handler on the WebView's thread. Failures go to Sentry as EP01F9, EP01FA
 * or EP01FB.
 */
package com.netease.epay.sdk.base.hybrid.molt;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.HybridHandler;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.LogUtil;

import org.json.JSONObject;

public class JsBridge {

    private final WebView wv;
    private final MoltHybrid hybrid;

    public JsBridge(WebView wv, MoltHybrid hybrid) {
        this.wv = wv;
        this.hybrid = hybrid;
    }

    /**
     * The WebView calls this on a background thread, not the main thread, which is why the handler
     * is posted.
     */
    @JavascriptInterface
    public void _callNative(final String envelope) {
        LogUtil.d("MoltHybrid", "callNative(len=" + (envelope == null ? 0 : envelope.length()) + "): " + envelope);
        if (envelope == null) {
            trackMoltBridgeError("EP01F9", "envelope is null");
            return;
        }
        try {
            JSONObject envelopeJson = new JSONObject(envelope);
            handleNativeCall(envelopeJson);
        } catch (Exception e) {
            trackMoltBridgeError("EP01FA", "envelope is invalid(not json: " + envelope + ")" + e.getMessage());
        }
    }

    private void handleNativeCall(final JSONObject envelope) {
        // optString gives an empty string, not null, for a missing key.
        String callbackId = envelope.optString("callbackId");

        // 匹配command和对应handler
        final String cmdName = envelope.optString("command");

        int checkValidity = hybrid.checkValidity(envelope);
        if (checkValidity != 0) {
            trackMoltBridgeError("EP01FB", "hybrid NOT SUPPORT: " + cmdName);
            // No handler is built here; the callback sends the nonzero check code straight back to
            // the page.
            hybrid.generateCallback(wv, callbackId, null, hybrid, null)
                    .confirm(FinanceRep.createRep(checkValidity, cmdName));
            return;
        }

        final HybridHandler handler = hybrid.createHandlerByCommand(cmdName);
        final JsCallback callback = hybrid.generateCallback(wv, callbackId, null, hybrid, handler);
        // Posting queues the handler on the WebView's thread, so the log below usually runs before
        // the handler does.
        wv.post(new Runnable() {
            @Override
            public void run() {
                // 回到主线程，执行解析和handler
                handler.handle(wv, cmdName, envelope.optJSONObject("data"), callback);
            }
        });
        LogUtil.d("MoltHybrid", "handleNativeCall: " + cmdName + " " + callbackId);
    }

    private void trackMoltBridgeError(String exCode, String errorMsg) {
        ExceptionUtil.uploadSentry(exCode, errorMsg);
    }
}
