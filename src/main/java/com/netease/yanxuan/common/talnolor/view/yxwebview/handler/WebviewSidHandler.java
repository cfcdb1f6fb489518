/*
 * Answers "nejGetWebviewSid" with a session id derived from the WebView. It hashes the WebView's
 * hashCode with MD5, appends "@" and the current elapsed-realtime millis, and Base64-encodes the
 * result. The response is {"sid": value}, or a null sid plus a crash report when a step yields
 * null.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.os.SystemClock;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取Webview的sid
 */
public class WebviewSidHandler extends JsBridgeAction {
    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        String sid = null;
        String seedBase64 = null;
        int hashCode = yxWebView.hashCode();
        // The hash code is turned into its decimal string before hashing, e.g. 12345 becomes md5
        // of "12345".
        String seed = CryptoUtil.getInstance().md5String(hashCode + "");
        // Appending the uptime millis makes each call give a different sid for the same WebView,
        // e.g. "<md5>@98765" before encoding.
        seedBase64 = CryptoUtil.getInstance().encodeUtf8Base64(seed + "@" + SystemClock.elapsedRealtime());
        Map<String, String> map = new HashMap<>();
        if (seed != null && seedBase64 != null) {
            sid = seedBase64;
            map.put("sid", sid);
        } else {
            map.put("sid", null);
            FeedbackLog.reportCrash("WebView get sid failed!");
        }
        // The reply goes back under the request's id, so the page can match it to its call.
        jsBridge.respond(new JSONObject(map), jsMessage.id);
    }

    @Override
    public String getActionName() {
        return "nejGetWebviewSid";
    }
}
