/*
 * Handles requests the server rejected for lack of login, reached from the WzpStack global
 * callback. handleLoginRequired chooses one of three paths: open the login screen, queue the
 * request to be resent after a fresh login, or resend it once after refreshing cookies.
 */
package com.netease.yanxuan.application;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.account.UserSession;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.http.wzp.AbstractWzpRequest;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import app.dialog.LoadingDialogHelper;
import app.account2.CookieExchanger;
import login.callback.LoginCallbackManager;
import account.login.LoginRequestCallback;
import app.network.CookieUtils;
import net.rentarex.HttpRequester;
import app.login.UserSessionManager;

import java.util.HashMap;

public class LoginRetryHelper {

    public static void handleLoginRequired(
            final boolean isArray,
            final HttpRequester taskAction,
            final AbstractWzpRequest request,
            final HttpCallback callback) {

        // Requests that do not reload after login just open the login screen and stop here.
        if (!request.needAutoReloadAfterLogin()) {
            final Activity activity = AppContext.getTopActivity();
            if (activity != null) {
                LoginActivity.start(activity);
                LoadingDialogHelper.dismiss(activity);
            } else {
                LoginActivity.start(AppContext.getContext());
            }

            return;
        }

        // getAndIncreaseRetry returns 0 on the first pass, so one automatic retry is allowed. When
        // the same request comes back a second time it reads 1 and goes to login.
        if (isSessionExpired() || TextUtils.isEmpty(UserSession.getUrsToken()) || request.getAndIncreaseRetry() != 0) {
            FeedbackLog.reportError("跳转登陆 ", "" + request);
            redirectToLogin(isArray, request, callback);
            return;
        }

        reLoginAndRetry(isArray, taskAction, request, callback);
    }

    /**
     * Cookie 已更新时直接重发请求，否则先换取 Cookie 再重发
     */
    public static void reLoginAndRetry(final boolean isArray, final HttpRequester taskAction, final AbstractWzpRequest request, final HttpCallback callback) {
        if (isCookieInvalid(request)) {
            if (isArray) {
                request.queryArray(callback, taskAction);
            } else {
                request.query(callback, taskAction);
            }
            return;
        }
        FeedbackLog.reportCrash("reLogin  mHttpTask " + request.getUrl());

        CookieExchanger.getInstance().exchangeCookie(new CookieExchanger.ExchangeListener() {
            @Override
            public void onSuccess(String from, Object to) {
                FeedbackLog.reportCrash("reLogin  onExchangeSuccess  " + request.getUrl());
                if (isArray) {
                    request.queryArray(callback, taskAction);
                } else {
                    request.query(callback, taskAction);
                }
            }

            @Override
            public void onFailure(String from, int errorCode, String errorMsg) {
                // On cookie exchange failure, the callback gets the exchange error code with an
                // empty message.
                callback.onHttpErrorResponse(request.getTid(), request.getClass().getName(),
                        errorCode, "");
                FeedbackLog.reportCrash("reLogin  onExchangeFailed  " + request.getUrl());
            }
        }, request.getUrl());
    }

    /**
     * True when the request sent no Cookie header, or its header lacks the current cookie string,
     * meaning cookies changed since it was built; reLoginAndRetry then resends without an
     * exchange.
     */
    public static boolean isCookieInvalid(AbstractWzpRequest request) {
        final HashMap<String, String> currentCookieMap = new HashMap<>();
        CookieUtils.attachCookies(currentCookieMap);
        String requestCookie = request.getHeaderMap().get("Cookie");
        return TextUtils.isEmpty(requestCookie) || !requestCookie.contains(currentCookieMap.get("Cookie"));
    }

    public static void redirectToLogin(final boolean isArray, final AbstractWzpRequest failedRequest, final HttpCallback callback) {
        // The listener is registered before the LoginActivity check, so the request is queued even
        // when login is already showing and no new screen is opened.
        final LoginRequestCallback loginCallback = new LoginRequestCallback(failedRequest, callback, isArray);
        LoginCallbackManager.getInstance().addListener(loginCallback);

        final Activity activity = AppContext.getTopActivity();
        if (activity instanceof LoginActivity) {
            return;
        }

        // Logs the user out before starting login; a stack trace of this call is logged
        // afterwards.
        UserSessionManager.logout();
        if (activity != null) {
            LoginActivity.start(activity);
            LoadingDialogHelper.dismiss(activity);
        } else {
            LoginActivity.start(AppContext.getContext());
        }
        FeedbackLog.reportCrash(Log.getStackTraceString(new Throwable()));
    }

    /**
     * Counts as expired when logged in but the primary username is empty.
     */
    public static boolean isSessionExpired() {
        return UserSession.isLogin() && TextUtils.isEmpty(UserSession.getPrimaryUsername());
    }
}
