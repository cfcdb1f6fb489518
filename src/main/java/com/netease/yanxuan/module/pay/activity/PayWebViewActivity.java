/*
 * Shows a web payment page and reports its result to a native PayListener. start stores the
 * listener in a static map keyed by the calling context's hashCode and sends that key through the
 * route URI. The routed activity reads the key back in onWebProcessExtra. A JS handler records the
 * page's payment result and closes the page, and onDestroy hands the result, or a cancel result
 * when the page reported nothing, to the stored listener exactly once.
 */
package com.netease.yanxuan.module.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.hearttouch.router.HTRouter;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.util.pay.PayListener;
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PayCompletedHandler;
import com.netease.yanxuan.module.base.model.PayCompletedModel;
import com.netease.yanxuan.module.base.webview.BrateRelOperator;
import com.netease.yanxuan.module.base.webview.BrateRelViewHolder;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;

import app.util.UrlUtil;

import app.account.UserPrefs;

import app.jsbridge.JsBridge;

import app.network.DeepLinks;

import jsbridge2.JsBridgeManager;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

@HTRouter(url = PayWebViewActivity.ROUTER_SCHEME)
public class PayWebViewActivity extends YXRefreshBrateRelActivity {

    public static final String KEY_APP_PAY_LISTENER_KEY = "key_app_listener";
    public static final String KEY_APP_PAY_PAYMETHOD = "paymethod";

    static final String ROUTER_HOST = "baosteelpay";
    static final String ROUTER_SCHEME = "talnolor://" + ROUTER_HOST;

    /**
     * Listeners are kept statically because a URI can carry the lookup key but not the listener
     * object itself.
     */
    private final static SparseArray<PayListener> sAppPayListeners = new SparseArray<>();

    private int mListenerKey;
    private String mPayMethod;

    private PayCompletedModel mModel;

    /**
     * The listener is called only when both it and the model exist, but its entry is removed in
     * every case, so each listener is used at most once. Failures report code -200 with the
     * model's otherInfo.
     */
    private void notifyResult(PayCompletedModel model) {
        PayListener listener = sAppPayListeners.get(mListenerKey);
        if (null != listener && null != model) {
            if (model.isPaySuccess()) {
                listener.onPaySuccess(new QuickPayInfo(mPayMethod, ""));
            } else {
                listener.onPayFailed(mPayMethod, -200, model.otherInfo);
            }
        }
        sAppPayListeners.remove(mListenerKey);
    }

    public static void start(Context context, String url, String payMethod, PayListener listener) {
        Map<String, String> params = new HashMap<>();
        if (null != listener) {
            // The key is the starting context's hashCode, so a second start from the same context
            // replaces the first listener. With a null listener no key is sent and mListenerKey
            // reads as 0.
            sAppPayListeners.put(context.hashCode(), listener);
            params.put(KEY_APP_PAY_LISTENER_KEY, Integer.toString(context.hashCode()));
        }
        params.put("url", url);
        params.put(KEY_APP_PAY_PAYMETHOD, payMethod);
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the page never reported a result, the listener is given a synthesized failure whose
        // otherInfo is "User Cancelled".
        notifyResult(null == mModel ? new PayCompletedModel(null, 2, "User Cancelled") : mModel);
    }

    @Override
    public void onWebProcessExtra() {
        super.onWebProcessExtra();
        Intent intent = this.getIntent();
        mListenerKey = IntentUtils.getInt(intent, KEY_APP_PAY_LISTENER_KEY, 0);
        mPayMethod = IntentUtils.getString(intent, KEY_APP_PAY_PAYMETHOD, null);
        // The mobile query parameter is appended only when both the page URL and the stored mobile
        // are non-empty.
        if (!TextUtils.isEmpty(mDataModel.pageUrl) && !TextUtils.isEmpty(UserPrefs.getUserMobile())) {
            mDataModel.pageUrl = UrlUtil.appendQueryParam(mDataModel.pageUrl, "mobile", UserPrefs.getUserMobile());
        }
    }

    @Override
    public void onWebViewReady(BrateRelViewHolder viewHolder, JsBridgeManager bridgeManager, BrateRelOperator operator) {
        super.onWebViewReady(viewHolder, bridgeManager, operator);
        // The handler records the result, tells the page whether payment succeeded, and finishes
        // the activity; the listener is notified later in onDestroy.
        bridgeManager.registerHandler(new PayCompletedHandler() {

            @Override
            public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge bridge) {
                try {
                    // IgnoreNotMatch lets the parse skip JSON fields the model does not declare.
                    mModel = JSON.parseObject(message.params, PayCompletedModel.class, Feature.IgnoreNotMatch);
                } catch (Throwable e) {
                    // If parsing throws, mModel keeps its previous value; while it is still null,
                    // onDestroy reports the cancel result.
                    FeedbackLog.reportCrash("DouliPay exception: " + e.toString());
                    ExecuteJsUtil.notifyPayCompletedResult(webView, false);
                    PayWebViewActivity.this.finish();
                    return;
                }
                ExecuteJsUtil.notifyPayCompletedResult(webView, mModel.isPaySuccess());
                PayWebViewActivity.this.finish();
            }
        });
    }
}
