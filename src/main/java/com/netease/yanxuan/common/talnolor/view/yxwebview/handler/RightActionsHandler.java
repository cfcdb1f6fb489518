/*
 * Passes "setRightActions" to the stored activity, given at construction. It hands over the
 * message, the bridge and the web view.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import app.jsbridge.JsBridge;
import jsbridge2.JsBridgeAction;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.webview.YXRefreshWebViewActionBarActivity;

/**
 * 将设置Web Title栏右侧按钮的请求转交给页面处理
 */
public class RightActionsHandler extends JsBridgeAction {

    public final YXRefreshWebViewActionBarActivity activity;

    public RightActionsHandler(YXRefreshWebViewActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(final JSMessage jsMessage, final Activity activity, final YXWebView yxWebView, final JsBridge jsBridge) {
        // The stored activity is used, not the activity parameter, and is passed as the first
        // argument.
        this.activity.onSetRightActions(this.activity, jsMessage, jsBridge, yxWebView);
    }

    @Override
    public String getActionName() {
        return "setRightActions";
    }
}
