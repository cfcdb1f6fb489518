/*
 * Forwards pay results to a wrapped listener at most once, then drops the reference. Later
 * callbacks only add a feedback log line. Every failure is also reported to OrderTracker and saved
 * to the feedback log, even when nothing is wrapped.
 */
package app.order.quickpay;

import app.feedback.log.FeedbackUtil;
import app.track.order.OrderTracker;

public class PayListenerWrapper implements PayListener {

    public PayListener mListenerRef;

    public PayListenerWrapper(final PayListener listener) {
        if (listener != null) {
            mListenerRef = listener;
        }
    }

    @Override
    public void onPayFailed(String payType, int errorCode, String errMsg) {
        if (mListenerRef != null) {
            mListenerRef.onPayFailed(payType, errorCode, errMsg);
            // Cleared after delivery, so a second result for the same payment cannot reach the
            // caller.
            mListenerRef = null;
        } else {
            FeedbackUtil.logKeyValue("AppPayListenerWrapper", "PayFailed mListenerRef is null or  get() is null");
        }
        OrderTracker.reportPayFailed(payType, " failed: code=" + errorCode + "; msg=" + errMsg);
        FeedbackUtil.logAndSave(payType + " failed: code=" + errorCode + "; msg=" + errMsg);
    }

    @Override
    public void onPaySuccess(String payType) {
        if (mListenerRef != null) {
            mListenerRef.onPaySuccess(payType);
            mListenerRef = null;
        } else {
            FeedbackUtil.logKeyValue("AppPayListenerWrapper", "PaySucess mListenerRef is null or get() is null");
        }
    }
}
