/*
 * Reports the SIM carrier name and the active connection type as display strings. When
 * permissions, services or data are missing, it returns an empty string, "unknown" or "offline"
 * instead of throwing. The carrier lookup reads the subscriber ID and falls back to the SIM
 * operator code. For the connection type, getNetworkType checks the permission and catches
 * failures, then getActiveNetworkType maps the active network to WiFi or a mobile generation.
 */
package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class NetworkUtil2 {

    /**
     * Returns "" in these cases: on any platform above API 28, without READ_PHONE_STATE, on any
     * exception, or when no listed code matches.
     */
    public static String getCarrierName(Context pContext) {
        // Build.VERSION_CODES.P  9
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return "";
        }
        if (ContextCompat.checkSelfPermission(pContext, Manifest.permission.READ_PHONE_STATE) != (PackageManager.PERMISSION_GRANTED)) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    pContext.getSystemService(Context.TELEPHONY_SERVICE);
            String iNumeric = telephonyManager.getSubscriberId();
            // With no subscriber ID, the SIM operator code is used instead, but only when
            // getSimState returns 5. The operator code must equal a listed code exactly, not
            // merely start with it.
            if (iNumeric == null) {
                int status = telephonyManager.getSimState();
                if (5 == status) {
                    String operator = telephonyManager.getSimOperator();
                    if (operator != null) {
                        if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                            return "中国移动";
                        } else if (operator.equals("46001")) {
                            return "中国联通";
                        } else if (operator.equals("46003")) {
                            return "中国电信";
                        }
                    }
                }
            } else {
                // The subscriber ID starts with the same operator code, so a prefix test maps it
                // to the same three names as the fallback.
                if (iNumeric.startsWith("46000") || iNumeric.startsWith("46002") || iNumeric.startsWith("46007")) {
                    return "中国移动";
                } else if (iNumeric.startsWith("46001")) {
                    return "中国联通";
                } else if (iNumeric.startsWith("46003")) {
                    return "中国电信";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getNetworkType(Context context){
        String ret = "unknown";
        // Without a context or ACCESS_NETWORK_STATE the result stays "unknown". Any exception
        // during the lookup is swallowed and gives the same result.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == (PackageManager.PERMISSION_GRANTED)) {
            try {
                ret = NetworkUtil2.getActiveNetworkType(context.getApplicationContext());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return ret;
    }

    @SuppressLint("MissingPermission")
    public static String getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        // "offline" covers three cases: no connectivity service, no active network, or an active
        // network reported unavailable.
        if (connectivityManager == null) {
            return "offline";
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "offline";
            } else if (!networkInfo.isAvailable()) {
                return "offline";
            } else {
                // Types other than Wi-Fi and mobile, such as Ethernet, fall through to "unknown".
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    return "WiFi";
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // For mobile networks the subtype picks the generation. LTE gives 4G and NR
                    // gives 5G. The nine listed UMTS/HSPA/EVDO/eHRPD subtypes give 3G, and every
                    // other subtype, including an unknown one, gives 2G.
                    type = networkInfo.getSubtype();
                    if (type == TelephonyManager.NETWORK_TYPE_LTE) {
                        return "4G";
                    } else if(type == TelephonyManager.NETWORK_TYPE_NR){
                        return "5G";
                    } else {
                        return type != TelephonyManager.NETWORK_TYPE_UMTS &&
                                type != TelephonyManager.NETWORK_TYPE_HSDPA &&
                                type != TelephonyManager.NETWORK_TYPE_HSUPA &&
                                type != TelephonyManager.NETWORK_TYPE_HSPAP &&
                                type != TelephonyManager.NETWORK_TYPE_HSPA &&
                                type != TelephonyManager.NETWORK_TYPE_EVDO_0 &&
                                type != TelephonyManager.NETWORK_TYPE_EVDO_A &&
                                type != TelephonyManager.NETWORK_TYPE_EVDO_B &&
                                type != TelephonyManager.NETWORK_TYPE_EHRPD ? "2G" : "3G";
                    }
                } else {
                    return "unknown";
                }
            }
        }
    }
}
