/*
 * Labels the active connection with a string. getNetworkTypeSafely returns "unknown" for a null
 * context, a missing ACCESS_NETWORK_STATE permission or any exception, and otherwise delegates to
 * getNetworkType. That method returns "offline" when there is no connectivity service or no
 * available active network, "WiFi" for Wi-Fi, a generation label chosen by subtype for mobile, and
 * "unknown" for other transports.
 */
package app.util2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * 网络类型检测工具类
 */
public class NetworkUtils {
  public static String getNetworkTypeSafely(Context context) {
    if (context == null) {
      return "unknown";
    }

    if (ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_NETWORK_STATE)
            != PackageManager.PERMISSION_GRANTED) {
      return "unknown";
    }

    try {
      // Uses the application context, so the caller's context is not held by the system service
      // lookup.
      return getNetworkType(context.getApplicationContext());
    } catch (Exception e) {
      e.printStackTrace();
      return "unknown";
    }
  }


  @SuppressLint("MissingPermission") // 已经在上层检查过权限
  public static String getNetworkType(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    if (connectivityManager == null) {
      return "offline";
    }

    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // A network that exists but reports it is not available still counts as offline.
    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
      return "offline";
    }

    int networkType = activeNetworkInfo.getType();
    if (networkType == ConnectivityManager.TYPE_WIFI) {
      return "WiFi";
    } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
      int networkSubtype = activeNetworkInfo.getSubtype();

      // 简化的网络类型判断
      switch (networkSubtype) {
        case TelephonyManager.NETWORK_TYPE_LTE:
          return "4G";
        case TelephonyManager.NETWORK_TYPE_NR: // 5G网络类型
          return "5G";
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_EHRPD:
          return "3G";
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        // GPRS, EDGE and every unlisted subtype, including NETWORK_TYPE_UNKNOWN and any not named
        // above, are reported as "2G".
        default:
          return "2G";
      }
    } else {
      // Reached for transports such as Ethernet or Bluetooth.
      return "unknown";
    }
  }
}
