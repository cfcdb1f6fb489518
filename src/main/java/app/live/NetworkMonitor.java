/*
 * Watches connectivity through a ConnectivityManager callback and tells registered
 * NetworkChangeListeners when the type of the active network changes. The singleton registers
 * itself in its constructor: on Android N and later with the default-network callback, and before
 * that with a request for cellular or wifi. onAvailable compares the active type with
 * lastNetworkType and notifies only when the type differs. Listeners are held weakly and keyed by
 * hash code.
 */
package app.live;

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

import app.livelog.ErrorReporter;
import app.option.NetworkChangeListener;
import app.util.ResourceUtil;

import java.lang.ref.WeakReference;

/**
 * 网络监听器
 */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    public static volatile NetworkMonitor instance;
    /**
     * Starting at TYPE_MOBILE means the first onAvailable on a mobile network notifies nobody;
     * only a switch to another type does.
     */
    public int lastNetworkType = ConnectivityManager.TYPE_MOBILE;
    public SparseArray<WeakReference<NetworkChangeListener>> listeners = new SparseArray<>();
    public ConnectivityManager connectivityManager;

    public NetworkMonitor() {
        // Any exception while getting the service or registering is swallowed, so the instance is
        // still created.
        try {
            connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(this);
            } else {
                NetworkRequest request = (new NetworkRequest.Builder()).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
                connectivityManager.registerNetworkCallback(request, this);
            }
        } catch (Exception ignore) {

        }
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 取消注册。
     */
    public void unregister() {
        try {
            connectivityManager.unregisterNetworkCallback(this);
            // Listeners are dropped here, but the instance field stays set, so getInstance
            // afterwards returns this unregistered monitor.
            synchronized (listeners) {
                listeners.clear();
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * 查看网络连接状态是否处于流量网络。
     *
     * @return 是否处于流量网络
     */
    public boolean isMobileNetwork() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Having no active network counts as not mobile.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }


    @Override
    public void onAvailable(Network network) {
        if (connectivityManager.getActiveNetworkInfo() != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            int type = info.getType();
            if (lastNetworkType == type) {
                return;
            }
            boolean connected = info.isConnected();
            lastNetworkType = type;
            ErrorReporter.logErrorMessage("Network Type: " + type);

            WeakReference<NetworkChangeListener> weakRef;
            NetworkChangeListener listener;
            // Listeners are called on the thread that delivers the callback, while the lock is
            // held. Entries whose listener has been collected stay in the map and are skipped.
            synchronized (listeners) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    weakRef = listeners.valueAt(i);
                    listener = weakRef.get();
                    if (listener != null) {
                        listener.onNetworkChanged(connected, type);
                    }
                }
            }
        }
    }

    public void addListener(NetworkChangeListener listener) {
        synchronized (listeners) {
            // Keyed by hashCode: a second listener with the same hash replaces the first, and
            // removeListener drops whichever listener holds that hash.
            listeners.put(listener.hashCode(), new WeakReference<>(listener));
        }
    }

    public void removeListener(NetworkChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener.hashCode());
        }
    }

    //网络提醒 Toast
    public static  void showNetworkToast(){
        // Shows a long toast with the network reminder text through the application context.
        Toast toast = Toast.makeText(AppContext.getContext(), ResourceUtil.getString2(R.string.live_network_remind), Toast.LENGTH_LONG);
        toast.show();
    }
}
