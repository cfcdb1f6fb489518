/*
 * Forwards the first payment result to the wrapped listener and drops every later one. Both
 * callbacks clear the reference after forwarding, so a second success or failure of either kind
 * only logs an error. Failures are tracked and reported on every call, even repeated ones.
 */
package com.netease.yanxuan.common.talnolor.util.pay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import app.tracking3.OrderTracker;

/**
 * 包装{@link PayListener}，保证支付结果只能触发一次。
 */
public class PayListenerWrapper implements PayListener {
    public PayListener listener;

    /**
     * A null listener leaves the field null, so any callback just logs.
     */
    public PayListenerWrapper(PayListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onPaySuccess(@Nullable QuickPayInfo payInfo) {
        if (listener != null) {
            listener.onPaySuccess(payInfo);
            listener = null;
        } else {
            FeedbackLog.reportError("AppPayListenerWrapper", "PaySucess mListenerRef is null or get() is null");
        }
    }

    @Override
    public void onPayFailed(String payName, int errorCode, @NonNull String errorMsg) {
        if (listener != null) {
            listener.onPayFailed(payName, errorCode, errorMsg);
            listener = null;
        } else {
            FeedbackLog.reportError("AppPayListenerWrapper", "PayFailed mListenerRef is null or  get() is null");
        }
        // 记录支付失败信息
        OrderTracker.specialPayFailed(payName, " failed: code=" + errorCode + "; msg=" + errorMsg);

        // The tracking call and this crash report run even when the listener was already used.
        FeedbackLog.reportCrash(payName + " failed: code=" + errorCode + "; msg=" + errorMsg);
    }
}
