/*
 * When a page asks, applies the default cookies again for the web view's current URL through
 * CookieUtil, with the activity as context. The message params are not read.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.web.cookie.CookieUtil;
import webview.jsbridge.handler.JsApiHandler;

public class UpdateCookieJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "updateCookie";
    }

    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView webView, JsBridge jsBridge) {
        CookieUtil.setDefaultCookies(activity, webView.getUrl());
    }
}
