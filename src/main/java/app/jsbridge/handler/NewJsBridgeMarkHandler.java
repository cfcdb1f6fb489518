/*
 * Lets the page flag that it uses the newer bridge protocol by setting newBridgeMarked on the
 * shared JsBridge. The message content is ignored and nothing is sent back.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import webview.jsbridge.handler.JsApiHandler;
import app.jsbridge.JsBridge;

/**
 * 新的 Javascript 协议标记
 */
public class NewJsBridgeMarkHandler extends JsApiHandler {
    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        jsBridge.newBridgeMarked = true;
    }

    @Override
    public String getHandlerName() {
        return "markNewJsBridge";
    }
}
