/*
 * Single-method contract for starting a payment from an activity and reporting the outcome through
 * an aggregate-pay callback.
 */
package app.pay2;

import android.app.Activity;

import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback;

public interface PayLauncher {
    void startPay(Activity activity, String payData, NEPAggregatePayCallback callback);
}
