/*
 * Acknowledges a page's report of an action result, then checks the signature the report carries.
 * The bridge reply with result "1" is sent before any check is made. Each later failure is sent to
 * the page separately through ExecuteJsUtil with code 2 and also written to the feedback log. The
 * sid is decrypted and split on "@". Its first part must equal the digest of this web view's hash
 * code, and its second part is an elapsedRealtime time in milliseconds that must be no more than
 * 25 seconds old.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.feedback.log.FeedbackUtil;
import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

import java.util.HashMap;
import java.util.Map;

public class ReportActResultJsHandler extends JsApiHandler {

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge bridge) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("result", "1");
        bridge.respond(new JSONObject(resultMap), message.id);
        String from = null;
        if (message != null && message.params != null) {
            ReportActParams params;
            try {
                // IgnoreNotMatch lets the parse pass over properties that do not match
                // ReportActParams. Any other parse failure reports an error and stops.
                params = JSON.parseObject(message.params, ReportActParams.class, Feature.IgnoreNotMatch);
            } catch (Exception e) {
                reportError(webView, "js report act result message is wrong! message:" + message.params, null);
                return;
            }
            try {
                String sid = CryptoUtil.getInstance().decrypt(params.sid);
                String[] splits = sid.split("@");
                from = splits[0];
                // The hash code is turned into a decimal string before it is digested, so a sid
                // issued for a different WebView instance fails this check.
                if (!TextUtils.equals(from, CryptoUtil.getInstance().digest(webView.hashCode() + ""))) {
                    reportError(webView, "sid not match in report result", from);
                    return;
                }
                long addTime = Long.parseLong(splits[1]);
                // Example: addTime 100000 and elapsedRealtime 130000 give 30000 ms, which is above
                // the 25000 ms limit, so the error is reported. The method returns next whether or
                // not the limit was passed.
                if (SystemClock.elapsedRealtime() - addTime > 25 * 1000) {
                    reportError(webView, "sid over time error!", from);
                }
                return;
            } catch (Exception e) {
                reportError(webView, "sid judge failed!", from);
                return;
            }
        }
        // Reached only when message or its params are null, because every branch inside the check
        // returns.
        reportError(webView, "js report act result message is null!", null);
    }

    public final void reportError(@NonNull WebView webView, String msg, String signSid) {
        ExecuteJsUtil.sendReportActResult(webView, 2, null);
        FeedbackUtil.logAndSave(msg);
    }

    @Override
    public String getHandlerName() {
        return "nejReportActResult";
    }

    public static final class ReportActParams extends BaseModel {
        public String result;
        public String sid;     // 签名
    }
}
