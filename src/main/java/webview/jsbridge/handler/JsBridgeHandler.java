/*
 * Routes calls from page JavaScript to registered JsApiHandler objects on the main thread. The
 * constructor builds a JsBridge around this handler and the web view, then installs the web view
 * and chrome clients. Messages with what 1000 arrive in handleMessage and go to dispatch, which
 * logs and reports each call and runs every handler whose name matches. destroy drops the activity
 * and web view, so later messages are ignored, and releases the bridge and all handlers.
 */
package webview.jsbridge.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;

import app.jsbridge.JsBridge;
import app.util3.LogUtils2;
import app.webview.chrome.JsErrorChromeClient;
import app.metrics.report.MetricReporter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * WebView的H5 jsbridge调用的处理类。
 */
public final class JsBridgeHandler extends Handler {

    public Activity activity;
    public YXWebView webView;
    public JsBridge jsBridge;

    /**
     * Keyed by handler name in registration order; registering a second handler with the same name
     * replaces the first.
     */
    public LinkedHashMap<String, JsApiHandler> handlers = new LinkedHashMap<>();

    public JsBridgeHandler(@NonNull Activity context, @NonNull YXWebView webView, @Nullable YXWebViewClient viewClient, @Nullable WebViewListener webViewListener, boolean showErrorToast) {
        // Bound to the main looper, so handle calls reached through handleMessage run on the main
        // thread.
        super(Looper.getMainLooper());
        activity = context;
        this.webView = webView;
        jsBridge = new JsBridge(this, webView);

        // When the caller passes no client, a new one is built with the listener, so the bridge is
        // set as the load callback in either case.
        if (viewClient == null) {
            viewClient = new YXWebViewClient(context, webViewListener);
        }


        viewClient.setLoadCallback(jsBridge);
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(new JsErrorChromeClient(context, jsBridge, webViewListener, showErrorToast));
    }

    public final void reportOutdatedApi(String methodName) {
        Map<String, Object> metaMap = new HashMap<>(1);
        Map<String, Object> tagMap = new HashMap<>(1);
        metaMap.put("name", methodName);
        if (webView != null) {
            // A missing H5 URL is reported as an empty tag; without a web view the url tag is left
            // out.
            tagMap.put("url", webView.getH5Url() != null ? webView.getH5Url() : "");
        }
        MetricReporter.report("jsb_outdated_h5_api", metaMap, tagMap);
    }

    public void destroy() {
        activity = null;
        webView = null;
        if (jsBridge != null) {
            jsBridge.release();
        }

        for (Map.Entry<String, JsApiHandler> entry : handlers.entrySet()) {
            entry.getValue().release();
        }
        handlers.clear();
    }

    public void dispatch(JSMessage jsMessage) {
        final String methodName = jsMessage.methodName;
        if (methodName == null) {
            return;
        }

        Activity activity = this.activity;
        YXWebView webView = this.webView;
        // Fields are copied into locals once, so they cannot change midway through the loop; after
        // destroy both are null and the message is dropped.
        if (activity == null || webView == null) {
            return;
        }

        LogUtils2.info("JsBridge", methodName + ":" + jsMessage.params);

        // Reported for every dispatched method name, not only for names that have a handler.
        reportOutdatedApi(methodName);

        // Iterates a snapshot of the keys and re-reads each handler, so handlers registered or
        // removed while handling don't break the loop; a removed one reads as null and is skipped.
        Object[] keySet = handlers.keySet().toArray();
        for (int i = 0; i < keySet.length; i++) {
            JsApiHandler jsApiHandler = handlers.get(keySet[i]);
            if (jsApiHandler != null && jsApiHandler.matchesName(methodName)) {
                jsApiHandler.handle(jsMessage, activity, webView, jsBridge);
            }
        }
    }

    public void registerHandler(JsApiHandler jsApiHandler) {
        if (jsApiHandler != null && jsApiHandler.getHandlerName() != null) {
            handlers.put(jsApiHandler.getHandlerName(), jsApiHandler);
        }
    }

    /**
     * 处理JSBridge主线程消息
     *
     * @param msg msg
     */
    @Override
    public void handleMessage(Message msg) {
        // Other what values are ignored; for 1000, msg.obj must be a JSMessage or the cast throws.
        if (msg.what == 1000) {
            dispatch((JSMessage) msg.obj);
        }
    }
}
