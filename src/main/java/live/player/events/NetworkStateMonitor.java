/*
 * Works as a process-wide watcher that registers for network callbacks and tells weakly held
 * listeners when the active network's type changes. On Android N and later it follows the default
 * network; before that, any cellular or Wi-Fi network. Only onAvailable is overridden, and it
 * notifies only when the type differs from the last one seen. Registration errors are swallowed,
 * so the instance is still built when registration fails.
 */
package live.player.events;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.SparseArray;
import android.widget.Toast;

import com.netease.yanxuan.R;

import com.netease.yanxuan.application.AppContext;
import app.option.NetworkChangeListener;
import app.util3.ResourceUtil;
import live.log.LiveErrorReporter;

import java.lang.ref.WeakReference;

public final class NetworkStateMonitor extends ConnectivityManager.NetworkCallback {
    public static volatile NetworkStateMonitor instance;
    public ConnectivityManager connectivityManager;
    /**
     * Keyed by the listener's hashCode, so a listener with an equal hash code replaces an earlier
     * one, and removal also goes by hash code. Weak references let a listener be collected without
     * being removed; cleared entries are skipped when notifying.
     */
    public SparseArray<WeakReference<NetworkChangeListener>> listeners;
    /**
     * Set before listeners are called, so later callbacks for the same type are ignored.
     */
    public int lastNetworkType;

    public NetworkStateMonitor() {
        listeners = new SparseArray<>();
        lastNetworkType = 0;
        try {
            connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(this);
            } else {
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build();
                connectivityManager.registerNetworkCallback(request, this);
            }
        } catch (Exception ignore) {
        }

    }

    public static NetworkStateMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkStateMonitor.class) {
                if (instance == null) {
                    instance = new NetworkStateMonitor();
                }
            }
        }
        return instance;
    }

    public static void showNetworkRemindToast() {
        Toast.makeText(AppContext.getContext(), ResourceUtil.getString(R.string.live_network_remind), Toast.LENGTH_LONG).show();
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

    public boolean isMobileNetwork() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @Override
    public void onAvailable(Network network) {
        if (connectivityManager.getActiveNetworkInfo() != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            int type = networkInfo.getType();
            // A network that becomes available with the same type as before is ignored, for
            // example a switch from one Wi-Fi network to another.
            if (lastNetworkType == type) {
                return;
            }
            boolean connected = networkInfo.isConnected();
            lastNetworkType = type;
            LiveErrorReporter.logError("Network Type: " + type);
            synchronized (listeners) {
                // Listeners are called while the lock on the array is held.
                for (int i = 0, size = listeners.size(); i < size; i++) {
                    WeakReference<NetworkChangeListener> weakReference = listeners.valueAt(i);
                    NetworkChangeListener listener = weakReference.get();
                    if (listener != null) {
                        listener.onNetworkChanged(connected, type);
                    }
                }
            }
        }
    }

    public void unregister() {
        try {
            // The listeners are cleared only if unregistering does not throw.
            connectivityManager.unregisterNetworkCallback(this);
            synchronized (listeners) {
                listeners.clear();
            }
        } catch (Exception ignore) {
        }
    }
}
