/*
 * Routes messages from page JavaScript to native code and sends replies back through a JsBridge.
 * Messages arrive on the main thread in handleMessage and go to dispatchJsMessage, which tries
 * registered JsBridgeAction handlers first, in registration order, and then the
 * DefaultNativeBridge. The constructor wires the WebView's page and chrome clients to the same
 * JsBridge, and accept runs script in the page. After release drops the activity and WebView,
 * incoming messages are ignored.
 */
package jsbridge2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.nrpc.NativeBridgeMessage;
import com.netease.yanxuan.nrpc.NativeBridgeResult;
import com.netease.yanxuan.nrpc.base.MapCallback;
import com.netease.yanxuan.nrpc.base.StringPairCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.JsBridgeReporter;
import app.jsbridge.JsBridge;
import jsbridge.BridgeUtils;
import jsbridge.DefaultNativeBridge;
import app.metrics.report.MetricReporter;
import app.webview.chrome.JsErrorChromeClient;

public final class JsBridgeManager extends Handler implements StringPairCallback {
    public DefaultNativeBridge nativeBridge;
    public Activity activity;
    public YXWebView webView;
    public JsWebViewListener webViewListener;
    public JsBridge sender;
    /**
     * Keyed by action name; registering another handler under the same name replaces the earlier
     * one but keeps its original position.
     */
    public LinkedHashMap<String, JsBridgeAction> handlers;

    public JsBridgeManager(@NonNull Activity activity, @NonNull YXWebView webView, @Nullable YXWebViewClient webViewClient, @Nullable JsWebViewListener listener, boolean shouldCallShowFileChooser) {
        // Bound to the main looper so handleMessage, and every handler call it makes, runs on the
        // UI thread.
        super(Looper.getMainLooper());
        handlers = new LinkedHashMap<>();
        this.activity = activity;
        this.webView = webView;
        this.webViewListener = listener;
        this.sender = new JsBridge(this, webView);
        nativeBridge = new DefaultNativeBridge(activity, this);

        // When no client is supplied a default one is built; either way sender becomes its load
        // callback.
        if (webViewClient == null) {
            webViewClient = new YXWebViewClient(activity, listener);
        }
        webViewClient.setLoadCallback(sender);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new JsErrorChromeClient(activity, sender, listener, shouldCallShowFileChooser));
    }

    @Override
    public void accept(String s, String s2) {
        if (webView != null) {
            try {
                // Only the second argument is used: it is parsed as JSON and executed in the page,
                // and malformed JSON is printed and dropped.
                BridgeUtils.executeJs(webView, new JSONObject(s2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void reportOutdatedApi(String apiName) {
        Map<String, Object> field = new HashMap<>(1);
        if (webView != null) {
            field.put("url", (webView.getH5Url() != null) ? webView.getH5Url() : "");
        }
        Map<String, Object> tag = new HashMap<>(1);
        tag.put("name", apiName);
        MetricReporter.report("jsb_outdated_h5_api", tag, field);
    }

    public void release() {
        nativeBridge.releaseAll();
        nativeBridge = null;
        activity = null;
        webView = null;
        webViewListener = null;
        if (sender != null) {
            sender.release();
        }
        for (Map.Entry<String, JsBridgeAction> entry : handlers.entrySet()) {
            entry.getValue().release();
        }
        handlers.clear();
    }

    public final boolean dispatchToHandlers(JSMessage message, String methodName) {
        boolean handled = false;
        // Iterates a snapshot of the keys, so handlers that change the map while handling do not
        // disturb the loop; a removed key yields null and is skipped.
        Object[] keys = handlers.keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            JsBridgeAction handler = handlers.get(keys[i]);
            if (handler != null && handler.matches(methodName)) {
                // Every matching handler runs, not just the first; the result is true if any did.
                handler.handle(message, activity, webView, sender);
                handled = true;
            }
        }
        return handled;
    }

    public final void handleSupportMessage(JSMessage message, NativeBridgeMessage yxNRPCMessage) {
        final String handlerName = yxNRPCMessage.getHandlerName();
        message.methodName = yxNRPCMessage.getHandlerName();
        message.params = yxNRPCMessage.getData();
        boolean handled = false;
        Object[] keys = handlers.keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            JsBridgeAction handler = handlers.get(keys[i]);
            if (handler != null && handler.matches(handlerName)) {
                // Only matching is checked here; a support query never calls handle.
                handled = true;
            }
        }
        if (handled) {
            // Answers success when a local handler or the native bridge knows the name and a
            // support-false result otherwise, in each case under the query's message id.
            sender.respond(NativeBridgeResult.configSupportSuccess(), message.id);
        } else {
            if (nativeBridge.isSupported(yxNRPCMessage)) {
                sender.respond(NativeBridgeResult.configSupportSuccess(), message.id);
            } else {
                sender.respond(NativeBridgeResult.configSupportFalse(), message.id);
            }
        }
    }

    public void dispatchJsMessage(JSMessage message) {
        String methodName = message.methodName;
        if (methodName == null) {
            return;
        }

        // 防止Activity 销毁时的JS消息
        if (activity == null || webView == null) {
            return;
        }
        LogUtil.logInfoChunked("JsBridge", methodName + ":" + message.params);
        if ("yxNRPCMessage".equals(methodName)) {
            NativeBridgeMessage yxNRPCMessage = NativeBridgeMessage.parseData(message.params);
            // Envelope messages are reported with kind 1; the direct-call branch below uses kind
            // 2.
            JsBridgeReporter.reportJsCommand(webView.getH5Url(), yxNRPCMessage.getHandlerName(), 1);
            //判断jsMessage是否支持，不需要真的调用
            if (yxNRPCMessage.isSupportMessage()) {
                handleSupportMessage(message, yxNRPCMessage);
                return;
            }
            //来自event的回调
            if (yxNRPCMessage.isEventMessage()) {
                // Event messages skip local handlers and go only to the native bridge, whose
                // result map is sent back as JSON under the original id.
                nativeBridge.dispatch(yxNRPCMessage, new MapCallback() {
                    @Override
                    public void accept(Map map) {
                        sender.respond(new JSONObject(map), message.id);
                    }
                });
                return;
            }
            //来自JS的请求
            final String handlerName = yxNRPCMessage.getHandlerName();
            message.methodName = yxNRPCMessage.getHandlerName();
            message.params = yxNRPCMessage.getData();
            // The id is recorded against the handler name before dispatch, so sender has it before
            // any handler can respond.
            this.sender.pendingRequests.put(message.id, handlerName);
            if (dispatchToHandlers(message, handlerName)) {
                return;
            }

            // dispatch returns whether the native bridge took the request; if neither side does, a
            // not-found result is sent so the page's call still gets a reply.
            if (nativeBridge.dispatch(yxNRPCMessage, new MapCallback() {
                @Override
                public void accept(Map map) {
                    sender.respond(new JSONObject(map), message.id);
                }
            })) {
                return;
            }

            //当找不到方法时
            sender.respond(NativeBridgeResult.configNotFoundFalse(), message.id);

        } else {
            // Any method name other than "yxNRPCMessage" is a direct call: it is counted in the
            // jsb_outdated_h5_api metric, then wrapped in a NativeBridgeMessage for the native
            // bridge. Unlike the envelope branch, no not-found result is sent here.
            reportOutdatedApi(methodName);
            NativeBridgeMessage jsMessage = new NativeBridgeMessage();
            jsMessage.setHandlerName(methodName);
            jsMessage.setData(message.params);
            JsBridgeReporter.reportJsCommand(webView.getH5Url(), methodName, 2);
            if (dispatchToHandlers(message, methodName)) {
                return;
            }

            nativeBridge.dispatch(jsMessage, new MapCallback() {
                @Override
                public void accept(Map map) {
                    sender.respond(new JSONObject(map), message.id);
                }
            });
        }
    }

    public void registerHandler(JsBridgeAction handler) {
        if (handler != null && handler.getActionName() != null) {
            // Null handlers and handlers without a name are ignored.
            handlers.put(handler.getActionName(), handler);
        }
    }

    public void addHandler(JsBridgeAction handler) {
        registerHandler(handler);
    }

    public void close() {
        release();
    }

    public void destroy() {
        release();
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 1000 is handled, and obj must then be a JSMessage or the cast fails.
        if (msg.what == 1000) {
            JSMessage jsMessage = (JSMessage) msg.obj;
            dispatchJsMessage(jsMessage);
        }
    }
}
