/*
 * Runs a coupon activation asked for by page script: handle parses the coupon code, builds a
 * controller that reports back to this handler, then either sends the request at once or opens the
 * login screen first. Results reach the ActivateCouponListener methods, which pass a code to the
 * page through ExecuteJsUtil and forward it to the activity when it implements
 * ActiveCouponListener. requestActivation, execute and onActiveRedo all resend whatever couponCode
 * and controller the last handle call stored.
 */
package coupon.activate;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.module.activitydlg.model.ActivateCouponModel;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

import activitydialog.activecoupon.ActiveCouponListener;
import app.coupon.ActivateCouponRequest;
import app.jsbridge.JsBridge;
import app.login.task.QueryExecutor;
import app.prefs.accessors.UserSession2;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import coupon.activate.callback.ActivateCouponListener;
import coupon.activate.callback.CouponActivateController;
import webview.jsbridge.handler.JsApiHandler;

/**
 * 激活优惠券
 */
public class ActivateCouponJsHandler extends JsApiHandler implements QueryExecutor, ActivateCouponListener {
    public Context context;
    public YXWebView webView;
    public CouponActivateController controller;
    public String couponCode;
    public ActiveCouponListener activeCouponListener;

    /**
     * Detaches the controller and drops view, context and controller; handle sets the view and
     * context again, since one of the three is then null.
     */
    @Override
    public void release() {
        super.release();
        this.webView = null;
        this.context = null;
        if (controller != null) {
            controller.detach();
            controller = null;
        }
    }

    // 登录
    @Override
    public void execute() {
        requestActivation();
    }

    // 登录失败
    @Override
    public void notifyError() {
        LogUtils2.debug("ActivateCouponJsHandler", "login failed");
        ExecuteJsUtil.notifyActivateCouponResult(webView, 0);
    }

    @Override
    public void handle(final JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // The view and context are taken from this call only when one of the three is unset, as on
        // first use or after release; otherwise the earlier ones stay.
        if (this.webView == null || context == null || controller == null) {
            this.webView = webView;
            this.context = webView.getContext();
        }
        if (activity instanceof ActiveCouponListener) {
            activeCouponListener = (ActiveCouponListener) activity;
        }
        try {
            // IgnoreNotMatch lets parsing go past fields that don't fit the model; a bad payload
            // or a null model throws, and the catch logs it instead of starting activation.
            ActivateCouponModel couponModel = JSON.parseObject(message.params, ActivateCouponModel.class, Feature.IgnoreNotMatch);
            // The controller must exist before startActivation, because requestActivation passes
            // it as the response callback.
            controller = new CouponActivateController(context, this, couponModel.getCouponCode());
            startActivation(couponModel.getCouponCode());
        } catch (Throwable t) {
            LogUtils2.reportException(t);
            JsonUtil.logParseFailure(getHandlerName(), message.params, webView, t);
        }
    }

    public final void requestActivation() {
        new ActivateCouponRequest(couponCode, 2).query(controller);
    }

    public final void startActivation(String couponCode) {
        this.couponCode = couponCode;
        // Logged out: this handler joins the login listeners before the login screen opens, so the
        // request is sent from execute, not here.
        if (!UserSession2.isLoggedIn()) {
            LoginResultListenerDispatcher.getInstance().addListener(this);
            LoginActivity.start(context);
        } else {
            requestActivation();
        }
    }

    @Override
    public void onActiveFailed(int errorCode) {
        LogUtils2.debug("ActivateCouponJsHandler", "onActiveFailed");
        ExecuteJsUtil.notifyActivateCouponResult(webView, errorCode);
        if (activeCouponListener != null) {
            activeCouponListener.onActiveFailed(errorCode);
        }
    }

    @Override
    public void onActiveRedo() {
        requestActivation();
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel couponResultModel) {
        LogUtils2.debug("ActivateCouponJsHandler", "onActiveSuccess");
        ExecuteJsUtil.notifyActivateCouponResult(webView, 1);
        if (activeCouponListener != null) {
            activeCouponListener.onActiveSuccess(couponResultModel);
        }
    }

    @Override
    public String getHandlerName() {
        return "activateCoupon";
    }
}
