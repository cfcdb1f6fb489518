/*
 * Handles nejReportActResult by replying with result "1" at once and then checking the page's sid.
 * The sid is decrypted and split on "@". The first part must equal the MD5 of this web view's
 * hashCode string, and the second, a timestamp on the elapsedRealtime clock, must be at most 25000
 * ms old. Each failed step goes through reportFailure, which sends status 2 to the page through
 * ExecuteJsUtil and logs the reason.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportActResultJsHandler extends JsBridgeAction {

    public static final class ReportActParams extends BaseModel {
        public String result;
        public String sid;

        private ReportActParams() {}
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {

        Map<String, Object> respMap = new HashMap<>();
        respMap.put("result", "1");
        JSONObject response = new JSONObject(respMap);
        // The acknowledgement goes out before any check, so the page receives it even when a check
        // below fails.
        jsBridge.respond(response, message.id);
        if (message.params == null) {
            String errorInfo = "js report act result message is null!";
            reportFailure(yxWebView, errorInfo, null);
            return;
        }
        final ReportActParams reportActParams;
        try {
            // IgnoreNotMatch lets the parse accept payload fields the model lacks; malformed JSON
            // still throws into the catch.
            reportActParams = JSON.parseObject(message.params, ReportActParams.class, Feature.IgnoreNotMatch);
        } catch (Exception e) {
            String errorInfo = "js report act result message is wrong! message:" + message.params;
            reportFailure(yxWebView, errorInfo, null);
            return;
        }
        String sidWebHash = null;
        // Any exception in this block lands in the catch as "sid judge failed!". Examples are a
        // null parse result, a sid without "@", or a timestamp that is not a number.
        try {
            final String data = CryptoUtil.getInstance().decrypt(reportActParams.sid);
            final String splitData[] = data.split("@");
            sidWebHash = splitData[0];
            // Example: a web view whose hashCode() is 42 is compared against the MD5 of the string
            // "42".
            final String webHash = CryptoUtil.getInstance().md5String(yxWebView.hashCode() + "");
            if (!TextUtils.equals(sidWebHash, webHash)) {
                String errorInfo = "sid not match in report result";
                reportFailure(yxWebView, errorInfo, sidWebHash);
                return;
            }
            final long timeStamp = Long.parseLong(splitData[1]);
            // Example: a timestamp of 100000 passes while elapsedRealtime is at most 125000 and
            // fails from 125001 on.
            if (SystemClock.elapsedRealtime() - timeStamp > 25000L) {
                String errorInfo = "sid over time error!";
                reportFailure(yxWebView, errorInfo, sidWebHash);
                return;
            }
        } catch (Exception e) {
            String errorInfo = "sid judge failed!";
            reportFailure(yxWebView, errorInfo, sidWebHash);
            return;
        }
    }

    public final void reportFailure(@NonNull WebView webView, String errorInfo, String sid) {
        ExecuteJsUtil.notifyReportActResult(webView, 2, null);
        FeedbackLog.reportCrash(errorInfo);
    }

    @Override
    public String getActionName() {
        return "nejReportActResult";
    }
}
