/*
 * Handles the activateCoupon JS bridge call: it reads a coupon code from the message, makes sure
 * the user is logged in, then asks the server to obtain the coupon. When no session exists, it
 * opens the login page and resumes from onLoginSuccess. The request's result goes to an
 * ActiveCouponPresenter created with this handler as its callback, and onActiveSuccess or
 * onActiveFailed pass it on. Outcomes go back to the calling web page through ExecuteJsUtil (1 for
 * success, 0 for failed login, the error code otherwise). They also go to the activity when it
 * implements ActiveCouponListener. webView, context, couponCode and the presenter persist between
 * calls until release.
 */
package com.netease.yanxuan.module.activitydlg.others.jshandler;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.module.activitydlg.getcoupon.ActiveCouponListener;
import com.netease.yanxuan.module.activitydlg.model.ActivateCouponModel;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import app.account.UserSession;
import account.login.LoginCallback;
import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;
import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import login.callback.LoginCallbackManager;
import app.coupon.ObtainCouponRequest;
import app.util.JsonUtil;

public class ActivateCouponJsHandler extends JsBridgeAction implements LoginCallback, PageSelectable, ActiveCouponCallback {

    public YXWebView webView;
    public Context context;
    public String couponCode;
    /**
     * Set only when the calling activity implements ActiveCouponListener; otherwise the listener
     * from an earlier call stays.
     */
    public ActiveCouponListener listener;
    public ActiveCouponPresenter activateRequest;

    @Override
    public void release() {
        // Drops webView, context and the presenter. Because of this, the next handle call
        // rebinds to the webView it is given.
        super.release();
        webView = null;
        context = null;
        if (activateRequest != null) {
            activateRequest.release();
            activateRequest = null;
        }
    }


    @Override
    public String getActionName() {
        return "activateCoupon";
    }

    @Override
    public void onLoginSuccess() {
        // Resumes the pending activation with the couponCode stored before login started.
        requestCoupon();
    }

    @Override
    public void onLoginFailed() {
        LogUtil.logDebugNoThrowable("ActivateCouponJsHandler", "login failed");
        // The page receives 0 when login fails.
        ExecuteJsUtil.notifyActivateCouponResult(webView, 0);
    }

    @Override
    public void onActiveRedo() {
        // Sends the same request again with the stored code.
        requestCoupon();
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsInterface) {
        // Rebinds when one of these was cleared or a different webView calls, so results go
        // to the calling page.
        if (this.webView != webView || context == null || activateRequest == null) {
            this.webView = webView;
            this.context = webView.getContext();
        }
        if (activity instanceof ActiveCouponListener) {
            listener = (ActiveCouponListener) activity;
        }
        try {
            // Unknown JSON fields are ignored. A parse failure or a missing model lands in the
            // catch, and the page then receives no result.
            ActivateCouponModel activateCouponModel = JSON.parseObject(message.params, ActivateCouponModel.class, Feature.IgnoreNotMatch);
            // A new presenter is made on each call, holding the current context and code;
            // requestCoupon hands it the response.
            activateRequest = new ActiveCouponPresenter(context, this, activateCouponModel.getCouponCode());
            activateWithLogin(activateCouponModel.getCouponCode());
        } catch (Throwable e) {
            LogUtil.reportException(e);
            JsonUtil.logWebViewError("activateCoupon", message.params, webView, e);
        }
    }

    public final void requestCoupon() {
        // Uses the couponCode and activateRequest set by handle and activateWithLogin; the
        // response goes to the presenter.
        new ObtainCouponRequest(couponCode, 2).query(activateRequest);
    }

    public final void activateWithLogin(String couponCode) {
        this.couponCode = couponCode;
        // Without a session, the code waits in couponCode while the login page opens. This handler
        // then hears the outcome through the login callbacks.
        if (!UserSession.isLogin()) {
            LoginCallbackManager.getInstance().addListener(this);
            LoginActivity.start(context);
        } else {
            requestCoupon();
        }
    }

    @Override
    public void onActiveFailed(int errorCode) {
        LogUtil.logDebugNoThrowable("ActivateCouponJsHandler", "onActiveFailed");
        // The server's error code is passed to the page unchanged.
        ExecuteJsUtil.notifyActivateCouponResult(webView, errorCode);
        if (listener != null) {
            listener.onActiveFailed(errorCode);
        }
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel model) {
        LogUtil.logDebugNoThrowable("ActivateCouponJsHandler", "onActiveSuccess");
        ExecuteJsUtil.notifyActivateCouponResult(webView, 1);
        if (listener != null) {
            listener.onActiveSuccess(model);
        }
    }
}
