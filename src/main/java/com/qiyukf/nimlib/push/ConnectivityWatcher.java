/*
 * Turns connectivity broadcasts into three events: network gained, network lost, or switched to
 * another type while connected. startup records the current state as the baseline and registers
 * the receiver; each broadcast compares the new state with the stored one and calls back only on a
 * difference. shutdown unregisters. isAvailable reads the live state, not the stored one.
 */
package com.qiyukf.nimlib.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qiyukf.nimlib.dc.watcher.network.NetworkEnums;

/**
 * Watches the device's network and tells when it comes, goes or changes.
 */
class ConnectivityWatcher {

    interface Callback {
        void onNetworkEvent(NetworkEnums.Event event);
    }

    private final Context context;
    private final Callback callback;
    private boolean available;
    private String networkName;
    private BroadcastReceiver receiver;

    ConnectivityWatcher(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean isAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public void startup() {
        NetworkInfo info = activeNetwork();
        available = info != null && info.isConnected();
        // Baseline for the first broadcast; without it the first one would be compared with false
        // and null.
        networkName = info == null ? null : info.getTypeName();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onChanged();
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void shutdown() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so a second shutdown does not unregister again, which Android rejects with
            // an exception.
            receiver = null;
        }
    }

    private void onChanged() {
        NetworkInfo info = activeNetwork();
        boolean nowAvailable = info != null && info.isConnected();
        String nowName = info == null ? null : info.getTypeName();
        NetworkEnums.Event event = null;
        if (nowAvailable && !available) {
            event = NetworkEnums.Event.NETWORK_AVAILABLE;
        } else if (!nowAvailable && available) {
            event = NetworkEnums.Event.NETWORK_UNAVAILABLE;
        } else if (nowAvailable && nowName != null && !nowName.equals(networkName)) {
            event = NetworkEnums.Event.NETWORK_CHANGE;
        }
        // The stored state is updated even when no event fires, so the next broadcast compares
        // with this one.
        available = nowAvailable;
        networkName = nowName;
        if (event != null) {
            callback.onNetworkEvent(event);
        }
    }
}
