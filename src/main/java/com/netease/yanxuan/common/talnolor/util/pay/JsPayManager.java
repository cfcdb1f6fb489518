/*
 * Takes pay requests from an H5 page, starts the matching native payment flow and reports the
 * outcome back to the page as JS calls. initPayMethods and handlePayRequest remember the calling
 * WebView, and payCallback turns each success or failure into callPayResultJs. Type 1 requests go
 * over the event bus: the requesting process posts a NeteasePayEvent and only the main process
 * pays. The resulting NeteasePayResultEvent is applied only in the process whose name it carries.
 * handlePayCompleted parses the page's completion payload and opens the pay-complete screen.
 */
package com.netease.yanxuan.common.talnolor.util.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.module.base.model.PayCompletedModel;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;

import app.account.LogoutManager;
import app.feedback.log.FeedbackUtil;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.model.SourceInfo;
import app.net.http.ErrorLogger;
import app.prefs.accessors.UserSession2;
import app.util2.ProcessUtils;
import app.util3.LogUtils2;
import app.util3.ThreadUtil;
import com.netease.yanxuan.application.AppContext;
import com.netease.hearttouch.http.HttpResponseListener;

import ht.org.greenrobot.eventbus2.ThreadMode;

import ht.org.greenrobot.eventbus2.Subscribe;

import java.lang.ref.WeakReference;

/**
 * Connects H5 pay requests to native pay flows. Results go back to the WebView held in webViewRef.
 * The instance registers itself on the event bus when it is constructed.
 */
public final class JsPayManager implements HttpResponseListener {

    /**
     * Set by getInstance, whose constructor registers the object on the bus, so each process that
     * calls getInstance has one subscriber.
     */
    public static JsPayManager instance;

    /**
     * Held weakly so the manager does not keep the page alive; every JS notification is skipped
     * once the reference is cleared.
     */
    public WeakReference<WebView> webViewRef;

    /**
     * Shared listener for every payment started here, including results relayed by
     * onEvent(NeteasePayResultEvent); failures are also logged with their message.
     */
    public PayListener payCallback = new PayListener() {
        @Override
        public void onPaySuccess(QuickPayInfo payInfo) {
            callPayResultJs(true);
        }

        @Override
        public void onPayFailed(String type, int code, String msg) {
            callPayResultJs(false);
            ErrorLogger.logPositionError("JsPayManager","onPayFailed " + msg);
        }
    };

    public JsPayManager() {
        EventBusManager.getDefault().register(this);
    }

    public static JsPayManager getInstance() {
        if (instance == null) {
            synchronized (JsPayManager.class) {
                if (instance == null) {
                    instance = new JsPayManager();
                }
            }
        }
        return instance;
    }

    /**
     * 支付方式将会通知给H5
     * 2=微信支付
     *
     * @param context   用于判断微信是否安装
     * @param webView   webview
     */
    public void initPayMethods(@NonNull Activity context, @NonNull WebView webView) {
        // The reference is replaced only when a different WebView is passed, so repeated calls
        // from the same page keep the existing WeakReference.
        if (webViewRef == null || webViewRef.get() != webView) {
            webViewRef = new WeakReference<>(webView);
        }

        // Builds a JSON-style array of pay type codes, with 1 and 3 always present and 2 only when
        // WeChat is available. Example: without WeChat the page receives "[1,3]", and with it
        // "[1,2,3]". These are the payType values that handlePayRequest accepts.
        StringBuilder sb = new StringBuilder();
        sb.append("["); //leading

        sb.append("1");

        if (ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, context)) {
            sb.append(",2");
        }

        sb.append(",3"); //默认支持
        sb.append("]"); //trailing

        executeJs(sb.toString());
    }

    /**
     * Does nothing when no page is held or it has been collected, and runs on the caller's thread,
     * unlike callPayResultJs.
     */
    public final void executeJs(String validPayMethods) {
        if (webViewRef != null && webViewRef.get() != null) {
            ExecuteJsUtil.notifyValidPayMethod(webViewRef.get(), validPayMethods);
        }
    }

    public final void callPayResultJs(final boolean isPaySuccess) {
        if (webViewRef != null && webViewRef.get() != null) {
            // Posted to the main thread so the WebView call runs there, whatever thread delivered
            // the pay result.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ExecuteJsUtil.notifyPayResult(webViewRef.get(), isPaySuccess);
                }
            });
        }
    }

    /**
     * 处理H5发起的支付请求
     */
    public void handlePayRequest(@NonNull WebView webView, @NonNull String ewOrderId, @NonNull String platformId, int payType) {
        //获取最新的页面activity的上下文
        if (webView.getContext() == null) {
            return;
        }
        Context pageContext = webView.getContext();
        // As in initPayMethods, the page that made the request becomes the target for later result
        // callbacks.
        if (webViewRef == null || webViewRef.get() != webView) {
            webViewRef = new WeakReference<>(webView);
        }

        // Type 1 needs a login token. Without one, the session is logged out, the login screen
        // opens, the page's Activity is finished, and the page gets no pay result.
        if (payType == 1) {
            String token = UserSession2.getUrsToken();
            if (TextUtils.isEmpty(token)) {
                LogoutManager.logout();
                LoginActivity.start(pageContext);
                if (pageContext instanceof Activity) {
                    ((Activity) pageContext).finish();
                }

                ErrorLogger.logPositionError("JsPayManager", "token is null");
            } else {
                // With a token the payment is not made here; the request is posted with this
                // process's name so the main process's onEvent can pay it and send the result back
                // here.
                NeteasePayEvent event = new NeteasePayEvent();
                event.ewOrderId = ewOrderId;
                event.platformId = platformId;
                event.processName = ProcessUtils.getCurrentProcessName(pageContext);
                EventBusManager.getDefault().post(event);
            }
        } else if (payType == 3) {
            // Types 3 and 2 pay directly in this process and report through payCallback.
            PayUtil.payByAliPay(pageContext, ewOrderId, payCallback);
        } else if (payType == 2) {
            PayUtil.startWechatPay(pageContext, ewOrderId, payCallback);
        } else {
            // Any other type, e.g. 4, is logged and reported to the page as failed at once.
            ErrorLogger.logPositionError("JsPayManager","not valid p method");
            callPayResultJs(false);
        }
    }

    /**
     * 处理支付完成的回调
     */
    public void handlePayCompleted(@NonNull Activity currentActivity, @NonNull WebView webView, @NonNull String payBackInfo) {
        if (currentActivity == null || webView == null || payBackInfo == null) {
            return;
        }

        // With no context the completion screen cannot start, so the page is told that completion
        // failed.
        if (webView.getContext() == null) {
            ExecuteJsUtil.notifyPayCompletedResult(webView, false);
            return;
        }

        Context context = webView.getContext();

        long orderId;
        boolean isSuccess;
        try {
            // Any exception while parsing or converting orderId, including one caused by a null
            // parse result, is caught, and the page is told false.
            PayCompletedModel payResultInfo = com.alibaba.fastjson.JSON.parseObject(payBackInfo, PayCompletedModel.class);
            orderId = Long.valueOf(payResultInfo.orderId);
            isSuccess = payResultInfo.isPaySuccess();
        } catch (Throwable e) {
            LogUtils2.reportException(e);
            ExecuteJsUtil.notifyPayCompletedResult(webView, false);
            return;
        }
        // Starts the completion screen from the WebView's context, then reports true to the page
        // and finishes the given Activity.
        PayCompleteActivity.start(context, orderId, isSuccess, -1, -1L);

        ExecuteJsUtil.notifyPayCompletedResult(webView, true);
        currentActivity.finish();
    }

    /**
     * Acts only in the main process, using the current top Activity; if there is none, the request
     * is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NeteasePayEvent event) {
        if (event != null && ProcessUtils.isMainProcess(AppContext.getAppContext())) {
            Activity currentActivity = AppContext.getTopActivity();
            if (currentActivity == null) {
                FeedbackUtil.logAndSave("H5 NeteasePay mainpage activity is null");
            } else {
                // The result is not given to payCallback here but posted as a
                // NeteasePayResultEvent carrying the requesting process's name. On success, a null
                // payInfo falls back to the netEasePay type name.
                PayUtil.payWithPaymentRequestExtra(currentActivity, event.ewOrderId, event.platformId, null, new PayListener() {
                    @Override
                    public void onPayFailed(String type, int code, String msg) {
                        NeteasePayResultEvent resultEvent = new NeteasePayResultEvent();
                        resultEvent.success = false;
                        resultEvent.payName = type;
                        resultEvent.code = code;
                        resultEvent.msg = msg;
                        resultEvent.processName = event.processName;
                        EventBusManager.getDefault().post(resultEvent);
                    }

                    @Override
                    public void onPaySuccess(QuickPayInfo payInfo) {
                        NeteasePayResultEvent resultEvent = new NeteasePayResultEvent();
                        resultEvent.success = true;
                        resultEvent.payName = payInfo != null ? payInfo.getPayName() : PayUtil.PayType.netEasePay;
                        resultEvent.processName = event.processName;
                        EventBusManager.getDefault().post(resultEvent);
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NeteasePayResultEvent event) {
        if (event != null && payCallback != null) {
            // Only the process whose name matches the event forwards the result to payCallback,
            // which then notifies its page; other receivers ignore it.
            if (TextUtils.equals(event.processName, ProcessUtils.getCurrentProcessName(AppContext.getAppContext()))) {
                if (event.success) {
                    payCallback.onPaySuccess(new QuickPayInfo(event.payName));
                } else {
                    payCallback.onPayFailed(event.payName, event.code, event.msg);
                }
            }
        }
    }

    /**
     * Carries a type 1 request from handlePayRequest to the main process; processName records
     * where the result must be sent.
     */
    public static class NeteasePayEvent extends SourceInfo {
        public String ewOrderId;
        public String platformId;
        public String processName;
    }

    /**
     * Result of a relayed payment; code and msg are set only on failure, so a success event keeps
     * code 0 and msg null.
     */
    public static class NeteasePayResultEvent extends SourceInfo {
        public String payName;
        public boolean success;
        public int code;
        public String msg;
        public String processName;
    }

    /**
     * The WeChat mini program's pay answer (its launch response's extMsg): status 1 is paid.
     */
    public static class UrmMiniWXPayRes {
        public int status;
    }

    public static class UrmMiniWXPayEvent {
        public final boolean success;

        public UrmMiniWXPayEvent(boolean success) {
            this.success = success;
        }
    }
}
