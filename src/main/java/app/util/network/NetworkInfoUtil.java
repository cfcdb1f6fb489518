/*
 * Works out a short label for the current connection, such as wifi_ plus the SSID or mobile_ plus
 * an operator label, and keeps it in the static networkName for other code to read.
 * refreshNetworkName queries ConnectivityManager and fills in the label. When the Wi-Fi SSID
 * cannot be read yet, it stores wifi_unknown and schedules one retry on the main thread, and
 * refreshMarker lets only the latest refresh write that late result.
 */
package app.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Random;

public class NetworkInfoUtil {

    public static final Random random = new Random();
    /**
     * Volatile because it is written by refreshNetworkName on the caller's thread and by the
     * delayed task on the main thread.
     */
    public volatile static String networkName = "";

    /** Marker of the latest refreshNetworkName call; a delayed task only applies its own. */
    private volatile static String refreshMarker = "";

    public static String getSsid(Context context) {
        return getWifiSsid(context);
    }


    public static String setNetworkName(String _networkName) {
        networkName = _networkName;
        return _networkName;
    }

    public static String getNetworkName() {
        return networkName;
    }

    /**
     * 获取当前运营商名称
     */
    public static String getSimOperatorName(Context context) {
        // Returns null without a context, and an empty string when no SIM operator code is
        // available. Three listed codes map to mobile, one to unicom and one to telecom; any other
        // code is returned unchanged.
        if (context == null) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = null;
        if (telephonyManager != null) {
            simOperator = telephonyManager.getSimOperator();
        }
        if (simOperator == null) {
            return "";
        }
        String name = simOperator;
        if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")) {
            name = "mobile";
        } else if (simOperator.equals("46001")) {
            name = "unicom";
        } else if (simOperator.equals("46003")) {
            name = "telecom";
        }

        return name;
    }

    public static String getWifiSsid(Context context) {
        if (context == null) {
            return null;
        }

        // Uses the application context to get the Wi-Fi service; an exception from
        // getConnectionInfo is swallowed and reported as a null SSID.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        if (wifiManager != null) {
            try {
                wifiInfo = wifiManager.getConnectionInfo();
            } catch (Exception e) {
            }
        }
        if (wifiInfo != null) {
            return wifiInfo.getSSID();
        }
        return null;
    }

    public static void refreshNetworkName(final Context context) {
        // Each call makes a new random marker and stores it in both fields, so networkName holds
        // the marker until a branch below replaces it.
        final String tempNet = String.valueOf(random.nextInt());
        networkName = tempNet;
        refreshMarker = tempNet;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        if (connectivityManager != null) {
            info = connectivityManager.getActiveNetworkInfo();
        }
        if (info != null && info.isAvailable() && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {   //wifi
                String name = getWifiSsid(context);
                if (TextUtils.isEmpty(name)) {

                    // SSID not available yet: read it again on the main thread after a delay
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A newer refresh has replaced the marker, so this late result is
                            // dropped. For example, after calls at 0 ms and 100 ms, only the
                            // second call's marker is current, and the first call's task returns
                            // at 500 ms without writing.
                            if (!tempNet.equals(refreshMarker)) {
                                return;
                            }
                            String wifiName = getSsid(context);
                            if (wifiName != null) {
                                setNetworkName("wifi_" + wifiName);
                            } else {
                                setNetworkName("wifi_unknown");
                            }
                        }
                    }, 500);//500ms
                    // The placeholder is stored right away; the delayed task may later replace it
                    // with the real name.
                    name = "wifi_unknown";
                } else {
                    name = "wifi_" + name;
                }
                networkName = name;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {   //mobile
                String name = getSimOperatorName(context);
                // getSimOperatorName gives an empty string when no code is known, which falls back
                // to mobile_cellphone.
                if (!TextUtils.isEmpty(name)) {
                    name = "mobile_" + name;
                } else {
                    name = "mobile_cellphone";
                }

                networkName = name;
            } else {
                // Connection types other than Wi-Fi and mobile, as well as having no connected
                // network, leave an empty label.
                networkName = "";
            }
        } else {
            networkName = "";
        }
    }
}
