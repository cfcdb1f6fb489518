/*
 * Handles the page's "showLogin" request. With a live session it refreshes cookies through
 * CookieExchanger, copies them into the WebView for its current URL, then notifies the page of
 * success. It counts these calls, shows a help toast at the 20th, and records a metric each time.
 * Without a session it opens LoginActivity, stores the params on the WebView, and registers a
 * callback that reports failure to the page and clears those params.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.account.UserSession;
import app.account2.CookieExchanger;
import app.jsbridge.JsBridge;
import app.performance.PerformanceReporter;
import app.util.ToastUtils;
import cookie.UrlOpener;
import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import account.login.LoginCallback;
import login.callback.LoginCallbackManager;

public class ShowLoginHandler extends JsBridgeAction {

    /**
     * Counts showLogin calls received while a session exists, per handler instance; nothing here
     * resets it.
     */
    public int loginFailCount;

    @Override
    public void handle(final JSMessage jsMessage, final Activity activity, final YXWebView yxWebView, JsBridge jsBridge) {
        if (UserSession.isLogin()) {
            loginFailCount++;
            CookieExchanger.getInstance().exchangeCookie(new CookieExchanger.ExchangeListener() {
                @Override
                public void onSuccess(String url, Object o) {
                    // Cookies are synced before the page is told of success, so any request the
                    // page makes after the notice carries the refreshed cookies.
                    UrlOpener.syncCookies(activity, yxWebView.getUrl(), UserSession.getCookieMap());
                    ExecuteJsUtil.notifyLoginSucceeded(yxWebView, jsMessage.params);
                }

                @Override
                public void onFailure(String url, int code, String msg) {
                    LogUtil.reportError("H5登录态过期 " + code + " errorMsg " + msg);
                }
            }, "handlerJsApi");

            // The check is for equality, so the toast appears once, on exactly the 20th such call
            // for this instance.
            if (loginFailCount == 20) {
                ToastUtils.showToastText("您当前可能遇到了问题，请尝试重新登录严选");
            }

            reportLoginMetrics(jsMessage);
        } else {
            LoginActivity.start(activity);
            // The params are kept on the WebView while login is pending; the failure callback
            // clears them again.
            yxWebView.setShowLoginParams(jsMessage.params);
            LoginCallbackManager.getInstance().addListener(new LoginCallback() {
                @Override
                public void onLoginSuccess() {
                }

                @Override
                public void onLoginFailed() {
                    ExecuteJsUtil.notifyLoginFailed(yxWebView, jsMessage.params);
                    yxWebView.setShowLoginParams(null);
                }
            });
        }
    }

    /**
     * Records the running count and the raw params under "H5_Js_Login", merged with the shared
     * performance fields.
     */
    public final void reportLoginMetrics(JSMessage jsMessage) {
        Field field = Field.create();
        field.merge(PerformanceReporter.commonFields);
        field.addInt("count", loginFailCount);
        field.addString("message", jsMessage.params);
        MetricRecorder.recordAsync("H5_Js_Login", null, field);
    }

    @Override
    public String getActionName() {
        return "showLogin";
    }
}
