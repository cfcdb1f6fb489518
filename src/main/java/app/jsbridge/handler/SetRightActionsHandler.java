/*
 * Forwards setRightActions bridge calls to onSetRightActions on the
 * YXRefreshWebViewActionBarActivity given at construction.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;

import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

/**
 * 设置导航栏右侧按钮
 *
 */
public class SetRightActionsHandler extends JsApiHandler {
    public final YXRefreshWebViewActionBarActivity activity;

    public SetRightActionsHandler(YXRefreshWebViewActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // The activity argument of handle is ignored. The stored activity is used both as receiver
        // and as first argument, together with the message, bridge and WebView.
        this.activity.onSetRightActions(this.activity, msg, jsBridge, webView);
    }

    @Override
    public String getHandlerName() {
        return "setRightActions";
    }
}
