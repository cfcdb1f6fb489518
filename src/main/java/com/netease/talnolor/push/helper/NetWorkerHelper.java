/*
 * Classifies the active connection into an integer code and keeps the last result, with an
 * availability flag, in static fields shared app-wide. queryNetworkType and isNetworkAvailable
 * read ConnectivityManager afresh, while the getters only return stored values. On each broadcast,
 * NetworkConnectionIntentReceiver recomputes availability, then type, stores both, and passes them
 * to every registered listener.
 */
package com.netease.talnolor.push.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.netease.yanxuan.application.AppContext;

import java.util.ArrayList;
import java.util.List;

import app.logging.LogFacade;
import app.option.NetworkChangeListener;

public class NetWorkerHelper {
    /**
     * Starts at -1 and changes only through setNetworkType, which the receiver calls on each
     * broadcast.
     */
    public static int networkType = -1;
    /**
     * Appended without duplicate checks, so a listener added twice is notified twice per
     * broadcast.
     */
    public static List<NetworkChangeListener> listeners = new ArrayList<>();
    /**
     * Null until the receiver's first broadcast or a setter call stores a value.
     */
    @Nullable
    public static Boolean networkAvailable;

    /**
     * Gives 1 for Wi-Fi, 2, 3 or 4 for the mobile subtype groups below, 0 when nothing is
     * connected or available, and -1 when context or ConnectivityManager is missing or no case
     * matches; it never updates networkType.
     */
    public static int queryNetworkType() {
        Context context = AppContext.getContext();
        if (context == null) {
            return -1;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return -1;
        }
        // Stays -1 for a connected type that is neither Wi-Fi nor mobile.
        int ret = -1;
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                ret = 1;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subName = netInfo.getSubtypeName();
                int subType = netInfo.getSubtype();
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        ret = 4;
                        break;
                    // 2G
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        ret = 2;
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        ret = 3;
                        break;
                    // Unlisted subtypes fall back to the subtype name, so an unknown subtype named
                    // WCDMA still yields 3; any other name leaves -1.
                    default:
                        // 中国移动 联通 电信 三种3G制式
                        if (subName.equalsIgnoreCase("TD-SCDMA")
                                || subName.equalsIgnoreCase("WCDMA")
                                || subName.equalsIgnoreCase("CDMA2000")) {
                            ret = 3;
                        }
                        break;
                }
            }
        } else {
            // A second query that reads as available means the active network changed between the
            // two reads, giving -1 rather than 0.
            if (!isNetworkAvailable()) {
                ret = 0;
            } else {
                ret = -1;
            }
        }
        return ret;
    }

    /**
     * Any Throwable, including one from a null AppContext.getContext(), yields false.
     */
    public static boolean isNetworkAvailable() {
        boolean sIsConnected = false;

        try {
            ConnectivityManager cm = (ConnectivityManager)AppContext.getContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            // Both isAvailable and isConnected must hold; a null active network counts as
            // unavailable.
            if ((null != activeNetwork) && activeNetwork.isAvailable()) {
                sIsConnected = activeNetwork.isConnected();
            } else {
                sIsConnected = false;
            }
            if (sIsConnected) {
                LogFacade.info("NetWorkerHelper","network is available.");
            } else {
                LogFacade.info("NetWorkerHelper","network is unavailable.");
            }
        } catch (Throwable e) {
            sIsConnected = false;
        }
        return sIsConnected;
    }

    @Nullable
    public static Boolean getNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * Returns its argument, so a caller can store and use the value in one expression.
     */
    public static Boolean setNetworkAvailable(Boolean networkAvailable) {
        NetWorkerHelper.networkAvailable = networkAvailable;
        return networkAvailable;
    }

    public static int getNetworkType() {
        return networkType;
    }

    public static int setNetworkType(int networkType) {
        NetWorkerHelper.networkType = networkType;
        return networkType;
    }

    /**
     * <p>
     * 监听网络有效性和网络类型的改变
     */
    public static class NetworkConnectionIntentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both values are stored before the loop, so listeners read this broadcast's results
            // through the getters.
            setNetworkAvailable(NetWorkerHelper.isNetworkAvailable());
            setNetworkType(queryNetworkType());
            // getListeners returns a raw List, hence the unchecked cast; the loop walks the shared
            // list, not a copy.
            for (NetworkChangeListener listener : (List<NetworkChangeListener>) getListeners()) {
                listener.onNetworkChanged(getNetworkAvailable(), getNetworkType());
            }
        }
    }

    /**
     * Hands out the live list, so caller changes alter who the receiver notifies.
     */
    public static List getListeners() {
        return listeners;
    }

    public static void addListener(NetworkChangeListener listener) {
        listeners.add(listener);
    }
}
