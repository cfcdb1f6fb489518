/*
 * Closes the given context when it is an Activity, then hands the event to CallbackDispatcher, so
 * the page finishes before the result is reported.
 */
package com.netease.epay.sdk.creditpay;

import android.app.Activity;
import android.content.Context;

import com.netease.epay.sdk.base.event.EpayEvent;

public abstract class BaseCreditPayHandler {

    public void finishAndReport(Context context, EpayEvent event) {
        if (context != null && (context instanceof Activity)) {
            CreditPayUtils.finishActivity(((Activity) context));
        }
        CallbackDispatcher.dispatch(event);
    }
}
