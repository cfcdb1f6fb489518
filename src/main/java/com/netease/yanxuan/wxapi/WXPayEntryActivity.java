/*
 * Activity that starts a WeChat Pay request and relays its outcome to the caller's PayListener.
 * start() puts the order parameters into the Intent and keeps the listener in a static weak map
 * keyed by the calling Context, passing only that Context's hashCode through the Intent. onCreate
 * builds a PayReq from the extras and sends it at once. A pay response handed to this activity
 * goes through handleIntent to onResp, which reports it to the matching listener and finishes. A
 * request that cannot be sent is reported immediately in the same way.
 */
package com.netease.yanxuan.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.util.pay.PayConfig;
import com.netease.yanxuan.common.talnolor.util.pay.PayListener;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ActivityUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 微信支付回调Activity
 */

@SuppressLint("WrongActivitySuperClass")
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WECHAT_PAY";
    private IWXAPI mWXApi;
    private static final String APP_ID_KEY = "APP_ID_KEY";
    private static final String PARTNER_ID_KEY = "PARTNER_ID_KEY";
    private static final String PACKAGE_KEY = "PACKAGE_KEY";
    private static final String PREPAY_ID_KEY = "PREPAY_ID_KEY";
    private static final String TIMESTAMP_KEY = "TIMESTAMP_KEY";
    private static final String NONCE_STR_KEY = "NONCE_STR_KEY";
    private static final String SIGN_KEY = "SIGN_KEY";
    /**
     * Weak keys let a caller's Context be collected even if no result ever arrives. Entries are
     * also removed once a result has been delivered.
     */
    private static WeakHashMap<Context, PayListener> sAppPayListeners;
    private static final String PAY_RESULT_LISTENER_KEY = "PAY_RESULT_LISTENER_KEY";
    /**
     * hashCode of the Context that registered a listener, read from the Intent; 0 when start was
     * called without one.
     */
    private int mPayResultListenerKey = 0;

    static {
        sAppPayListeners = new WeakHashMap<>();
    }

    /**
     * 通知APP支付状态
     *
     * @param result
     * @param resultString
     */
    private synchronized void notifyAppListener(int result, String resultString) {
        // Finds the entry whose Context hashCode equals the key from the Intent, calls its
        // listener and stops at the first match. Result 0 becomes onPaySuccess with an empty info
        // string. Any other value becomes onPayFailed with code -200 and the message; for example
        // a cancel (-2) reports -200 with the cancel text.
        Context context = null;
        //这里是正在处理支付订单，父Activity为使用SDK进行支付时的传入的Activity
        for (Map.Entry<Context, PayListener> listener : sAppPayListeners.entrySet()) {
            Context key = listener.getKey();
            if (key != null && key.hashCode() == mPayResultListenerKey) {
                context = key;
                PayListener payListener = listener.getValue();
                if (payListener != null) {
                    if (result == 0) {
                        QuickPayInfo info = new QuickPayInfo(PayUtil.PayType.wxPay, "");
                        payListener.onPaySuccess(info);
                    } else {
                        payListener.onPayFailed(PayUtil.PayType.wxPay, -200, resultString);
                    }
                }
                break;
            }
        }
        // Removing the matched entry keeps the listener from being called again by a later payment
        // on this screen.
        if (context != null) {
            //PayListener清理
            sAppPayListeners.remove(context);
        }
    }

    /**
     * 微信支付，使用appID，partner_ID以及可选的回调
     *
     * @param context      上下文
     * @param appId        appId
     * @param partnerId    partnerId
     * @param prepayId     prepayId
     * @param pkg          package
     * @param nonceStr     nonceStr
     * @param timeStamp    timeStamp
     * @param sign         sign
     * @param payIntfument 支付结果回调
     */
    public static void start(@NonNull Context context, @NonNull String appId, @NonNull String partnerId, @NonNull String prepayId,
                             @NonNull String pkg, @NonNull String nonceStr, @NonNull String timeStamp, @NonNull String sign,
                             @Nullable PayListener payIntfument) {
        // The listener is optional. Only when one is given is it stored and its Context's hashCode
        // written to the Intent, because the Context itself cannot travel as an extra.
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra(APP_ID_KEY, appId);
        intent.putExtra(PARTNER_ID_KEY, partnerId);
        intent.putExtra(PREPAY_ID_KEY, prepayId);
        intent.putExtra(PACKAGE_KEY, pkg);
        intent.putExtra(NONCE_STR_KEY, nonceStr);
        intent.putExtra(TIMESTAMP_KEY, timeStamp);
        intent.putExtra(SIGN_KEY, sign);
        if (payIntfument != null) {
            sAppPayListeners.put(context, payIntfument);
            intent.putExtra(PAY_RESULT_LISTENER_KEY, context.hashCode());
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_wxpay);
        ActivityUtils.setScreenOrientation(this, true);
        String appId = PayConfig.wxAppId;// 微信分配的appId
        // Registers with the pay app id from PayConfig before handing the launching Intent to the
        // SDK and sending the request.
        mWXApi = WXAPIFactory.createWXAPI(this, appId);
        mWXApi.registerApp(appId);
        mWXApi.handleIntent(this.getIntent(), this);
        Intent intent = getIntent();
        if (intent != null) {
            // Sends the pay request straight away. If it cannot be sent, the listener receives
            // -200 with the call-failed message and the screen closes.
            final boolean wxPayCallApiSuccess = parseIntentToPreparePay(intent);
            if (!wxPayCallApiSuccess) {
                notifyAppListener(-200, getResources().getString(R.string.wechat_pay_call_failed_msg));
                finish();
            }
        }
    }

    /**
     * 解析Intent以传递微信支付API，并且发送支付
     *
     * @param intent
     * @return true 发送支付成功
     */
    private boolean parseIntentToPreparePay(@NonNull Intent intent) {
        // Returns false both when sendReq rejects the request and when building it throws; the
        // exception is reported, not propagated. The listener key is read here, with 0 as the
        // default.
        boolean wxPayCallApiSuccess = false;
        try {
            PayReq request = new PayReq();
            request.appId = intent.getStringExtra(APP_ID_KEY);
            request.partnerId = intent.getStringExtra(PARTNER_ID_KEY);
            request.prepayId = intent.getStringExtra(PREPAY_ID_KEY);
            request.packageValue = intent.getStringExtra(PACKAGE_KEY);
            request.nonceStr = intent.getStringExtra(NONCE_STR_KEY);
            request.timeStamp = intent.getStringExtra(TIMESTAMP_KEY);
            request.sign = intent.getStringExtra(SIGN_KEY);
            mPayResultListenerKey = intent.getIntExtra(PAY_RESULT_LISTENER_KEY, 0);
            wxPayCallApiSuccess = mWXApi.sendReq(request);
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
        return wxPayCallApiSuccess;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest Intent, and the SDK parses the new
        // Intent and calls onResp for a pay result.
        setIntent(intent);
        mWXApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i(TAG, "onResp()");
        // Only pay responses are handled; any other response type leaves the screen open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            final String errMsg;
            switch (baseResp.errCode) {
                case 0:
                    errMsg = getResources().getString(R.string.wechat_pay_sucess);
                    break;
                case -1:
                    errMsg = getResources().getString(R.string.wechat_pay_comm_err_msg);
                    break;
                case -2:
                    errMsg = getResources().getString(R.string.wechat_pay_user_cancel_msg);
                    break;
                default:
                    errMsg = getResources().getString(R.string.wechat_pay_other_err_msg);
            }
            // Every pay result, success included, is logged through FeedbackLog.reportCrash with
            // its message. The raw errCode is passed on, so only 0 counts as success.
            FeedbackLog.reportCrash("Wechat Pay: " + errMsg);
            notifyAppListener(baseResp.errCode, errMsg);
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch closes the screen without notifying the listener, which stays in the map until
        // its Context is collected.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
