/*
 * Starts a payment from an activity and a parameter string, answering through the callback.
 */
package pay.starter;

import android.app.Activity;

import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback;

public interface PayStarter {

    void startPay(Activity activity, String payParam, NEPAggregatePayCallback cb);

}
