/*
 * Passes every broadcast it receives to NetworkUtil2.onConnectivityChanged, without checking the
 * intent's action.
 */
package com.netease.cloud.nos.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nosutil.NetworkUtil2;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is ignored, so any action this receiver is registered for triggers the same
        // refresh.
        NetworkUtil2.onConnectivityChanged(context);
    }
}
