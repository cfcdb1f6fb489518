/*
 * Handles the page's showLogin call. For a logged-in user, the session cookies are copied onto the
 * page's URL and the page is told at once that login succeeded. Otherwise the login screen opens
 * and a listener is registered for the outcome.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

import app.web.cookie.CookieUtil;
import webview.jsbridge.handler.JsApiHandler;
import app.prefs.accessors.UserSession2;
import app.login.task.QueryExecutor;
import app.jsbridge.JsBridge;

public class ShowLoginHandler extends JsApiHandler {
    @Override
    public void handle(final JSMessage message, final Activity mActivity, final YXWebView webView, JsBridge jsBridge) {
        // 如果已经登录 发消息给网页
        if (UserSession2.isLoggedIn()) {
            // Cookies are written before the success notice, so the session is already in place
            // when the page reacts to it.
            CookieUtil.setCookies(mActivity, webView.getUrl(), UserSession2.getCookies());
            ExecuteJsUtil.notifyLoginSucceeded(webView, message.params);
            return;
        }

        // 未登录 跳登录页面
        LoginActivity.start(mActivity);
        // The page's parameters are stored on the WebView. On failure, the listener passes them
        // back to the page with the failure notice and then clears them, so they do not linger for
        // a later login result.
        webView.setShowLoginParams(message.params);
        LoginResultListenerDispatcher.getInstance().addListener(new QueryExecutor() {
            @Override
            public void execute() {
            }
            @Override
            public void notifyError() {
                ExecuteJsUtil.notifyLoginFailed(webView, message.params);
                webView.setShowLoginParams(null);
            }
        });
    }

    @Override
    public String getHandlerName() {
        return "showLogin";
    }
}
