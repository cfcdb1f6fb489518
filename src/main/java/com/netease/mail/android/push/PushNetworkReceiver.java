/*
 * Reacts to broadcasts by reading the active network: when it is available and connected, the
 * shared push object is told to connect; otherwise that object's underlying channel, if any, is
 * closed. Nothing happens without a push object.
 */
package com.netease.mail.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.wzp.WZPChannel;

public class PushNetworkReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context ctx, Intent intent) {
        ConnectivityManager cntxManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cntxManager.getActiveNetworkInfo();

        // Checked first so neither branch dereferences a missing push object.
        if(WirelessZProtocol.INSTANCE().getPush() == null){
            return;
        }

        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
            Log.d("wzp", "network is open, try to connect");
            WirelessZProtocol.INSTANCE().getPush().connect();
        } else {
            WZPChannel channel = WirelessZProtocol.INSTANCE().getPush().getPushUnderlyingChannel();
            if(channel != null) {
                channel.close();
            }
            // networkInfo may be null here, so its state is appended only when present.
            Log.d("wzp", "network is not connect " + (networkInfo != null ? networkInfo.getState() : ""));
        }
    }
}
