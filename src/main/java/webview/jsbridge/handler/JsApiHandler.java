/*
 * Base for one JS API handler: subclasses give a name and handle messages, matchesName compares a
 * called method name with that name, and release lets JsBridgeHandler free resources on destroy.
 */
package webview.jsbridge.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;

/**
 * 处理某个jsapi的handler，按名称匹配jsapi方法。
 */
public abstract class JsApiHandler {
    public void release() {
    }

    abstract public void handle(JSMessage msg, Activity activity, YXWebView yxWebView, JsBridge jsBridge);

    public abstract String getHandlerName();

    public boolean matchesName(String handlerName) {
        return TextUtils.equals(handlerName, getHandlerName());
    }
}
