/*
 * Tracks the active network as a broadcast receiver. Each connectivity broadcast is handed to a
 * DeBouncer running on Netty's global executor. When the DeBouncer fires, the active NetworkInfo
 * is re-read and cached, then pushed to the broadcaster as a connected flag plus a network type.
 * Callers read the cache through getActiveNetworkInfo, which loads it once on demand if no event
 * has filled it yet. The volatile fields let values written on the executor thread be seen by
 * callers on other threads.
 */
package com.netease.mail.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.mail.android.wzp.NetworkStatusManager;
import com.netease.mail.android.wzp.util.DeBouncer;
import com.netease.mail.log.SdkLogger;

import io.netty.util.concurrent.GlobalEventExecutor;

public class NetworkInfoManager extends BroadcastReceiver {

    private static final SdkLogger LOG = new SdkLogger(NetworkInfoManager.class);

    private volatile NetworkInfo networkInfo;
    private volatile boolean isDataInitialized;

    /**
     * onReceive always passes null, so the event object carries no data; only the firing of the
     * listener matters.
     */
    private final DeBouncer<Object> deBouncer = new DeBouncer<Object>(500, GlobalEventExecutor.INSTANCE, new DeBouncer.Listener<Object>() {
        @Override
        public void onEvent(Object event) {
            onDeBounceEvent();
        }
    });

    private final NetworkStatusManager.Broadcaster broadcaster;
    private final WirelessZProtocol androidModule;

    public NetworkInfoManager(WirelessZProtocol androidModule, NetworkStatusManager.Broadcaster broadcaster) {
        this.androidModule = androidModule;
        this.broadcaster = broadcaster;
    }

    @SuppressWarnings("MissingPermission")
    private void onDeBounceEvent() {
        ConnectivityManager connectivityManager = (ConnectivityManager) (androidModule.getApplicationContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        // Marks the cache as filled even when there is no active network (null), so
        // getActiveNetworkInfo will not query again.
        isDataInitialized = true;

        if (broadcaster != null) {
            // With no active network, the status is reported as disconnected with a null type.
            broadcaster.broadcast(new NetworkStatusManager.NetworkStatus(
                    networkInfo != null && networkInfo.isConnected(),
                    networkInfo != null ?
                            translateNetworkType(networkInfo.getType()) :
                            null));
        }
    }

    private NetworkStatusManager.NetworkType translateNetworkType(int type) {
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkStatusManager.NetworkType.MOBILE;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkStatusManager.NetworkType.WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkStatusManager.NetworkType.ETHERNET;
            default:
                // Any type other than mobile, Wi-Fi or Ethernet, such as Bluetooth or VPN, is
                // reported as OTHER.
                return NetworkStatusManager.NetworkType.OTHER;
        }
    }

    public synchronized NetworkInfo getActiveNetworkInfo() {
        // The lazy load runs at most once. After it, or after any debounced refresh, a null info
        // is returned as it is.
        if (networkInfo == null && !isDataInitialized) {
            isDataInitialized = true;
            ConnectivityManager connectivityManager = (ConnectivityManager) androidModule.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo;
    }

    public boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isWifiConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // Requires both the connected state and TYPE_WIFI, so a Wi-Fi network that is still
        // connecting counts as not connected.
        return networkInfo != null && networkInfo.isConnected() &&
                networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LOG.trace("Receive network change broadcast");
        deBouncer.call(null);
    }
}
