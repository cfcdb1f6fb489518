/*
 * Hands the page's pay-completed call to the shared JsPayManager, together with the activity and
 * web view it should act on.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;

/**
 * 支付结果回调
 */
public class PayCompletedHandler extends JsBridgeAction {

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge bridge) {
        // The params string goes through unparsed, so the pay manager alone decides how to read
        // it.
        JsPayManager.getInstance().handlePayCompleted(activity, webView, msg.params);
    }

    @Override
    public String getActionName() {
        return "payCompleted";
    }
}
