/*
 * Refreshes the web view's cookies for its current URL when the page asks, through UrlOpener.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import cookie.UrlOpener;
/**
 * 刷新webview的cookie
 */
public class UpdateCookieHandler extends JsBridgeAction {
    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge bridge) {
        // The URL is read from the web view at the time of the call, so cookies follow whatever
        // page is loaded now.
        UrlOpener.updateCookie(activity, webView.getUrl());
    }

    @Override
    public String getActionName() {
        return "updateCookie";
    }
}
