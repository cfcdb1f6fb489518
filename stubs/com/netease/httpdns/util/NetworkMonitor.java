// Stand-in for the HTTPDNS SDK's network watcher: on each connectivity change the network name is read again and HttpDnsManager re-resolves for the new network.
package com.netease.httpdns.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.httpdns.HttpDnsManager;
import app.util.network.NetworkInfoUtil;

public class NetworkMonitor extends BroadcastReceiver {

    public void register(Context context) {
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfoUtil.refreshNetworkName(context);
        HttpDnsManager.getInstance().onNetworkChanged();
    }
}
