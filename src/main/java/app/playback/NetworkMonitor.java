/*
 * Process-wide monitor that registers itself as a ConnectivityManager callback when constructed
 * and passes changes on to weakly held listeners as (connected, type). onAvailable, onLost and
 * onUnavailable all compare against currentNetworkType and notify only when the type changes; -1
 * means no network. Registration and each notification pass lock the same listener map.
 */
package app.playback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.netease.yanxuan.application.AppContext;

import app.option.NetworkChangeListener;

import java.lang.ref.WeakReference;

/**
 * 网络变化监听
 */
public class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    /**
     * INSTANCE, and with it the system registration, is created when InstanceHolder is first
     * loaded, normally on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final NetworkMonitor INSTANCE = new NetworkMonitor();

        public static NetworkMonitor getInstance() {
            return INSTANCE;
        }
    }

    public static NetworkMonitor getInstance() {
        return NetworkMonitor.InstanceHolder.getInstance();
    }

    /**
     * Stays null if the constructor's lookup throws; isWifiConnected then returns false.
     */
    public ConnectivityManager connectivityManager;
    /**
     * Keyed by hashCode, so a listener with an equal hashCode replaces an earlier one. Because
     * references are weak, a listener must be kept alive elsewhere or it is silently skipped.
     */
    public final SparseArray<WeakReference<NetworkChangeListener>> listeners = new SparseArray<>();

    // -1 表示当前无网络
    public int currentNetworkType = -1;

    public NetworkMonitor() {
        try {
            connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // API 24 and later follow the system default network; older versions register for any
            // network with a cellular or Wi-Fi transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(this);
            } else {
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build();
                connectivityManager.registerNetworkCallback( request, this);
            }
        } catch (Exception ignored) {

        }
    }

    public void addListener(NetworkChangeListener listener) {
        synchronized (listeners) {
            listeners.put(listener.hashCode(), new WeakReference<>(listener));
        }
    }

    public void removeListener(NetworkChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener.hashCode());
        }
    }

    public boolean isWifiConnected() {
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }

        return false;
    }

    @Override
    public void onAvailable(@NonNull final Network network) {
        // Uses the active network rather than the one passed in. If its type matches the last
        // notified type, for example TYPE_WIFI again, nothing is sent.
        final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            final int type = info.getType();
            if (currentNetworkType == type) {
                return;
            }

            final boolean connected = info.isConnected();
            currentNetworkType = type;

            synchronized (listeners) {
                for (int i = 0; i < listeners.size(); i++) {
                    NetworkChangeListener listener = listeners.valueAt(i).get();
                    if (listener != null) {
                        listener.onNetworkChanged(connected, type);
                    }
                }
            }

        }
    }

    @Override
    public void onLost(@NonNull final Network network) {
        notifyDisconnected();
    }

    @Override
    public void onUnavailable() {
        notifyDisconnected();
    }

    /**
     * The -1 guard means repeated losses notify listeners once, until onAvailable records a type
     * again.
     */
    public final void notifyDisconnected() {
        if (currentNetworkType == -1) {
            return;
        }
        currentNetworkType = -1;

        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                NetworkChangeListener listener = listeners.valueAt(i).get();
                if (listener != null) {
                    listener.onNetworkChanged(false, -1);
                }
            }
        }
    }
}
