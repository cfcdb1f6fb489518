/*
 * Answers connectivity questions from the ConnectivityManager's active network. Every public query
 * goes through activeNetwork, which yields null for a null context or missing service. Each query
 * then treats null as "no network": false, 0 or "none".
 */
package com.qiyukf.basesdk.utils.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.qiyukf.basesdk.BaseSdk;

/**
 * The active network: whether it is Wi-Fi, and which mobile generation (1 = 2G, 2 = 3G, 3 = 4G,
 * 0 = unknown or not mobile).
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * Shared lookup for all queries. It returns null instead of throwing when the context or the
     * connectivity service is absent.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is still connecting or has disconnected counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getNetworkClass(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi and other non-mobile types return 0 before the subtype is read. For example, an
        // active Wi-Fi network gives 0 even though a connection exists.
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // For example, an LTE subtype returns 3, HSPA returns 2 and EDGE returns 1.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 2;
            // Subtypes not listed, including newer generations, fall back to 0.
            default:
                return 0;
        }
    }

    /**
     * Uses the SDK-wide context rather than a caller's. It returns the type and subtype names
     * joined by a slash, or "none" when there is no active network.
     */
    public static String getNetworkDescription() {
        NetworkInfo info = activeNetwork(BaseSdk.getContext());
        return info == null ? "none" : info.getTypeName() + "/" + info.getSubtypeName();
    }
}
