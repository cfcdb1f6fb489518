// Stand-in for the maker's aggregate pay channel (Android Pay / UnionPay through the SE; billing, not rebuilt): no SE wallet is on this host, so every payment answers unpaid unless a test sets the answer.
package com.netease.nepaggregate.sdk.open;

import android.app.Activity;

public class NEPAggregatePay {
    private static NEPAggregatePayResult.PayCode answer;

    private NEPAggregatePayCallback callback;

    public NEPAggregatePay(Activity activity) {
    }

    /** For tests only: the code that the next payments answer; null answers unpaid again. */
    public static synchronized void setTestAnswer(NEPAggregatePayResult.PayCode code) {
        answer = code;
    }

    public void androidPay(String payData, String seType, NEPAggregatePayCallback callback) {
        this.callback = callback;
        dispatchResult(new NEPAggregatePayResult(currentAnswer()));
    }

    public void unionPay(String orderInfo, NEPAggregatePayCallback callback) {
        this.callback = callback;
        dispatchResult(new NEPAggregatePayResult(currentAnswer()));
    }

    /** No secure element is present: the query answers with an error. */
    public void queryAndroidPayInfo(QuerySEPayInfoCallback callback) {
        callback.onError("", "", "-1", "no secure element on this device");
    }

    /** Hands a channel's result to the callback of the payment in progress. */
    public void dispatchResult(NEPAggregatePayResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    private static synchronized NEPAggregatePayResult.PayCode currentAnswer() {
        return answer != null ? answer : NEPAggregatePayResult.PayCode.ERROR_FAIL;
    }
}
