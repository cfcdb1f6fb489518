/*
 * Reads connectivity, mobile generation, Wi-Fi signal and device IP from Android system services,
 * and keeps the last known availability and type in static fields. When the nested receiver gets a
 * broadcast, it refreshes both fields, logs a description built by describeNetwork, then calls
 * each registered NetworkChangeListener with the new values. checkNetworkAvailable and
 * getCachedNetworkType fill their caches lazily on first use. Later values come from the setters,
 * which the receiver calls. The type codes are -1 unknown, 0 none, 1 Wi-Fi, and 2, 3 and 4 for
 * mobile generations.
 */
package com.netease.libs.yxcommonbase.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log.LogFacade;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import app.context.AppContextProvider;
import app.option.NetworkChangeListener;

/**
 * Network utilities class.
 */
public class NetworkUtil {

    private static final String TAG = "NetworkUtil";

    /**
     * Last known availability. Null means not yet checked, which checkNetworkAvailable treats as a
     * cue to query the system.
     */
    @Nullable
    public static Boolean networkAvailable = null;

    /**
     * Last known type code from getNetworkTypeCode. -1 stands for both unknown and not yet read.
     */
    public static int networkType = -1;

    /**
     * Shared by the add and remove methods and read by the receiver. It allows duplicates, so a
     * listener added twice is called twice.
     */
    public static List<NetworkChangeListener> listeners = new ArrayList<>();


    public static class NetworkConnectionIntentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogFacade.warn(TAG, "NetworkConnectionIntentReceiver onReceive()...");
            // State is updated before logging and notifying, so the log and the listeners both
            // read the new values through the getters.
            NetworkUtil.setNetworkAvailable(NetworkUtil.isNetworkAvailable());
            int newNetworkType = NetworkUtil.getNetworkTypeCode();
            NetworkUtil.setNetworkType(newNetworkType);

            StringBuffer log = new StringBuffer();
            log.append("Network Change: ");
            log.append("network is ok ? ").append(NetworkUtil.getNetworkAvailable()).append("\n");
            log.append(NetworkUtil.getNetworkDescription());
            LogFacade.notice(TAG, log.toString());

            // Listeners are called in the order they were added. Adding or removing one from
            // inside onNetworkChanged changes the list while this iterator walks it and throws
            // ConcurrentModificationException.
            Iterator iter = NetworkUtil.getListeners().iterator();
            while (iter.hasNext()) {
                NetworkChangeListener nit = (NetworkChangeListener) iter.next();
                nit.onNetworkChanged(NetworkUtil.getNetworkAvailable(),
                    NetworkUtil.getNetworkType());
            }
        }
    }

    public static String describeNetwork(boolean ip) {
        StringBuilder netInfo = new StringBuilder();

        // Each section has its own try block, so a failure in one, such as a missing service,
        // still lets the later sections append their text.
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContextProvider
                    .getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which leads to the null
            // message below.
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                netInfo.append("Network isAvailable:").append(ni.isAvailable()).append(", isConnected:").append(ni.isConnected()).append("\n");
                netInfo.append("Network Type:");
                netInfo.append(ni.getType());
                netInfo.append(",sub-type:");
                netInfo.append(ni.getSubtype());
                netInfo.append(",sub-type-name:")
                        .append(ni.getSubtypeName());
                netInfo.append(",detailState:").append(ni.getDetailedState()).append(",failReason:").append(ni.getReason());
                // The IP lookup runs only when ip is true; with false, getIpAddress2 returns null
                // and the text reads "ip:null".
                netInfo.append(", ip:").append(getIpAddress2(AppContextProvider.getAppContext(), ip));
            } else {
                netInfo.append("Active network is null!");
            }
        } catch (Exception e) {
            LogFacade.error(TAG, e);
        }
        try {
            netInfo.append(", nettype:").append(getNetworkTypeCode());
        } catch (Exception e) {
            LogFacade.error(TAG, e);
        }

        try {
            TelephonyManager tm = (TelephonyManager) AppContextProvider.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            netInfo.append(", simName:").append(tm.getSimOperatorName()).append(", simCode:").append(tm.getSimOperator());
        } catch (Exception e) {
            LogFacade.error(TAG, e);
        }

        // The fallback text appears only if all three sections failed before appending anything.
        return !TextUtils.isEmpty(netInfo) ? netInfo.toString()
                : "Can't get the network info!";
    }

    public static @Nullable
    String getDeviceIpAddress(Context context){
        try{
            WifiManager wm =(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            boolean wifiEnabled = wm.isWifiEnabled();
            // With Wi-Fi enabled, the address comes from WifiManager's packed int. Otherwise the
            // first non-loopback address of any interface is returned, which may be IPv4 or IPv6.
            if(wifiEnabled){
                return formatIpAddress( wm.getConnectionInfo().getIpAddress() );
            }else {
                try {
                    Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces();
                    while (en.hasMoreElements()) {
                        NetworkInterface intf = en.nextElement();
                        Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()) {
                                return inetAddress.getHostAddress().toString();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            LogFacade.error(TAG,e);
        }
        // Reached when any lookup throws or no non-loopback address exists.
        return null;
    }

    public static int getNetworkTypeCode() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextProvider
                .getAppContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        // -1 here means the service could not be obtained.
        if (connectivityManager == null) {
            return -1;
        }

        int netType;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 1; // WIFI
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                final String subTypeName = networkInfo.getSubtypeName();
                // Mobile subtypes map to generations: for example, NETWORK_TYPE_HSPA gives 3 and
                // NETWORK_TYPE_LTE gives 4.
                switch (networkInfo.getSubtype()) {

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = 2; // 2G
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = 3; // 3G
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = 4; // 4G
                        break;
                    default:
                        // Subtypes not listed are matched by name, and any other name yields -1.
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                                || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = 3; // 3G
                        } else {
                            netType = -1;
                        }
                        break;
                }

            } else {
                netType = -1;
            }
        } else {
            // Not connected but still reported available gives -1 rather than 0, so 0 is returned
            // only when the network is unavailable.
            if (isNetworkAvailable()) {
                netType = -1;
            } else {
                netType = 0; // NONE
            }
        }
        return netType;
    }

    public static enum WifiStrength {
        WIFI_AWESOME, WIFI_GOOD, WIFI_FAIR, WIFI_BAD, WIFI_NO,
    }

    /**
     * get wifi strength.
     *
     * @return wifi strength
     */
    public static WifiStrength getWifiStrength() {
        WifiStrength wifiStrength = WifiStrength.WIFI_NO;
        try {
            WifiManager wifiManager = (WifiManager) AppContextProvider
                    .getAppContext().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            // RSSI in dBm is bucketed: for example, -60 falls between -70 and -50 and gives
            // WIFI_FAIR, while anything below -80 or above 0 gives WIFI_NO.
            int value = wifiManager.getConnectionInfo().getRssi();
            if (value <= 0 && value >= -25) {
                wifiStrength = WifiStrength.WIFI_AWESOME;
            } else if (value < -25 && value >= -50) {
                wifiStrength = WifiStrength.WIFI_GOOD;
            } else if (value < -50 && value >= -70) {
                wifiStrength = WifiStrength.WIFI_FAIR;
            } else if (value < -70 && value >= -80) {
                wifiStrength = WifiStrength.WIFI_BAD;
            } else if (value < -80 && value >= -100) {
                wifiStrength = WifiStrength.WIFI_NO;
            } else {
                wifiStrength = WifiStrength.WIFI_NO;
            }

            return wifiStrength;
        } catch (Throwable t) {
            LogFacade.error(TAG, t);
            return WifiStrength.WIFI_NO;
        }
    }

    /**
     * Is the network available.
     *
     * @return boolean
     */
    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppContextProvider
                    .getAppContext().getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            boolean currentState;
            NetworkInfo activeNetInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (activeNetInfo != null) {
                currentState = activeNetInfo.isAvailable()
                        && activeNetInfo.isConnected();
            } else {
                // maybe: no permission,no network,etc.
                currentState = false;
            }
            if (currentState) {
                LogFacade.warn(TAG, "network is available.");
                return true;
            } else {
                LogFacade.warn(TAG, "network is unavailable.");
                return false;
            }
        } catch (Throwable t) {
            // Any Throwable, including a missing app context, counts as unavailable and is not
            // logged.
            return false;
        }
    }

    /**
     * Check and update the network state.
     *
     * @return boolean
     */
    public static boolean checkNetworkAvailable() {
        // Only the first call queries the system. After that the cached value stands until
        // setNetworkAvailable changes it, normally from the receiver.
        if (networkAvailable == null) {
            networkAvailable = isNetworkAvailable();
        }

        return networkAvailable;
    }

    public static int getCachedNetworkType() {
        // Because -1 is also the unknown code, an unknown result is queried again on every call.
        if (networkType == -1) {
            networkType = getNetworkTypeCode();
        }
        return networkType;
    }

    public static Boolean getNetworkAvailable() {
        // Null until checkNetworkAvailable or the receiver has set it.
        return networkAvailable;
    }

    public static Boolean setNetworkAvailable(Boolean networkAvailable) {
        return NetworkUtil.networkAvailable = networkAvailable;
    }

    public static int getNetworkType() {
        return networkType;
    }

    public static int setNetworkType(int type) {
        return networkType = type;
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change who is notified.
     */
    public static List getListeners() {
        return listeners;
    }

    /**
     * The listener hears of every connectivity change that the receiver gets from then on.
     */
    public static void addNetworkChangeListener(NetworkChangeListener listener) {
        // Same as addListener, and duplicates are kept.
        listeners.add(listener);
    }


    public static String getNetworkDescription() {
        return describeNetwork(true);
    }

    @Nullable
    public static String getIpAddress2(Context context, boolean isIp) {
        // False skips the lookup entirely and returns null.
        if (isIp) {
            return getDeviceIpAddress(context);
        } else {
            return null;
        }
    }

    @Deprecated
    public static String formatIpAddress(int ipAdress) {
        // Unpacks the int low byte first, as WifiManager stores it: 0x0100A8C0 becomes
        // 192.168.0.1.
        return (ipAdress & 0xFF) + "." + ((ipAdress >> 8) & 0xFF) + "."
                + ((ipAdress >> 16) & 0xFF) + "."
                + (ipAdress >> 24 & 0xFF);
    }

    /**
     * add network change listener
     *
     * @param listener
     */
    public static void addListener(NetworkChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Remove network change listener
     *
     * @param listener
     */
    public static void removeListener(NetworkChangeListener listener) {
        // ArrayList.remove drops only the first matching entry, so a listener added twice stays
        // registered once.
        listeners.remove(listener);
    }
}
