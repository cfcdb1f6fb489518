/*
 * Responds to the page's "getValidPayMethod" bridge call by passing the current activity and
 * WebView to the shared JsPayManager. The manager then resolves the usable payment methods; the
 * message itself is not read.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

/**
 * 获取可用的支付方式
 */
public class GetValidPayMethodHandler extends JsBridgeAction {

    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        JsPayManager.getInstance().initPayMethods(activity, yxWebView);
    }

    @Override
    public String getActionName() {
        return "getValidPayMethod";
    }

}
