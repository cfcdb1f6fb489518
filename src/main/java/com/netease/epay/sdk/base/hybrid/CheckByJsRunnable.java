/*
 * Runs a white-screen probe script inside a WebView. When the script reports true, it uploads a
 * white-screen event to Sentry with the page URL, environment flags and the WebView's back/forward
 * history. The WebView is held weakly, and attach must supply both the script and the URL before
 * run does anything.
 */
package com.netease.epay.sdk.base.hybrid;

import android.webkit.WebView;

import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.SentryUploadUtil;
import com.netease.epay.sdk.host.HostChecker;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

class CheckByJsRunnable implements Runnable {
    /**
     * Weak so that a queued runnable does not keep a destroyed page in memory; once it is cleared,
     * run does nothing.
     */
    private WeakReference<WebView> webViewWeakReference;
    private String jsCheckScript;
    private String url;

    public CheckByJsRunnable(WebView webView) {
        webViewWeakReference = new WeakReference<>(webView);
    }

    /**
     * Can be called again to reuse the runnable for a new script or URL; the last values win.
     */
    public void attach(String jsCheckScript, String url) {
        this.jsCheckScript = jsCheckScript;
        this.url = url;
    }

    @Override
    public void run() {
        WebView webView = webViewWeakReference.get();
        if (webView != null && jsCheckScript != null && url != null) {
            webView.evaluateJavascript(jsCheckScript, (value) -> {
                // The script's result arrives as a JSON-encoded string. parseBoolean is true only
                // for the bare text true, so a quoted "true", null or any other value counts as
                // not white.
                if (Boolean.parseBoolean(value)) {
                    LogUtil.d("js检测H5为【白屏】" + url);
                    // JS执行结果为true，判定为白屏，上传给sentry
                    JSONObject jsonObject = new JSONObject();
                    LogicUtil.jsonPut(jsonObject, "testEnv", SdkConfig.isTestUrl());
                    LogicUtil.jsonPut(jsonObject, "targetVerEnv", String.valueOf(HostChecker.targetSdkVersion));
                    LogicUtil.jsonPut(jsonObject, "snapshot", false);
                    LogicUtil.jsonPut(jsonObject, "errorCode", "FC001A");
                    LogicUtil.jsonPut(jsonObject, "errorDes", "js检测H5为【白屏】");
                    LogicUtil.jsonPut(jsonObject, "url", url);
                    LogicUtil.jsonPut(jsonObject, "action", "whiteScreen");
                    SentryUploadUtil.send2Sentry(Hybrid.getBackForwardList(webView).toString(), jsonObject);
                } else {
                    LogUtil.d("js检测H5为非白屏:" + url);
                }
            });
        }
    }
}
