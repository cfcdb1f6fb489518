/*
 * Gives the page a session id tied to its WebView. A digest of the WebView's hash code is joined
 * by an @ to the time since boot, encrypted with CryptoUtil, and returned as the sid field under
 * the message id.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.os.SystemClock;

import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.feedback.log.FeedbackUtil;
import webview.jsbridge.handler.JsApiHandler;
import app.jsbridge.JsBridge;

import java.util.HashMap;
import java.util.Map;

public class WebviewSidHandler extends JsApiHandler {
    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        // The same WebView object yields the same digest on every call; only the time part
        // changes.
        String keyId = webView.hashCode() + "";
        String fullSid = CryptoUtil.getInstance().digest(keyId);
        String sidWithTime = fullSid + "@" + SystemClock.elapsedRealtime();
        String signedStr = CryptoUtil.getInstance().encrypt(sidWithTime);
        Map<String, Object> params = new HashMap<>();
        // If either the digest or the encryption yields null, sid is sent as null and the failure
        // is logged.
        if (fullSid != null && signedStr != null) {
            params.put("sid", signedStr);
        } else {
            params.put("sid", null);
            FeedbackUtil.logAndSave("WebView get sid failed!");
        }
        jsBridge.respond(new JSONObject(params), message.id);
    }

    @Override
    public String getHandlerName() {
        return "nejGetWebviewSid";
    }
}
