package jsbridge2;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

/**
 * Native handler for one JS method name. JsBridgeManager routes messages to it when matches
 * returns true.
 */
public abstract class JsBridgeAction extends JsApiHandler {
    /**
     * 处理从JS接收的消息
     *
     * @param message    来自JS的消息
     */
    @Override
    public abstract void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsCallback);

    public abstract String getActionName();

    @Override
    public String getHandlerName() {
        return getActionName();
    }

    /**
     * 判断 methodName 是否和当前模块需要处理的 methodName 一致
     *
     * @param methodName 待比对 methodName
     * @return 一致返回 true
     */
    public boolean matches(String methodName) {
        // Comparison is null-safe. registerHandler never stores a handler whose name is null.
        return TextUtils.equals(methodName, getActionName());
    }

    // JsBridgeHandler asks by matchesName: an action answers there to the names it matches here.
    @Override
    public boolean matchesName(String handlerName) {
        return matches(handlerName);
    }

    /**
     * Called from JsBridgeManager.release. By default it does nothing.
     */
    public void release() {
    }
}
