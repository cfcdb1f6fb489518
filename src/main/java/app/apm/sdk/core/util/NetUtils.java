package app.apm.sdk.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.yanxuan.application.AppContext;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The network state that the APM agent reports with each trace and metric.
 */
public class NetUtils {
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;
    public static final int NET_5G = 5;

    private static NetworkInfo activeNetwork() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isOnline() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** NET_NONE, NET_WIFI, or the generation of the mobile network (NET_2G to NET_5G). */
    public static int getNetType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_5G;
            default:
                return NET_3G;
        }
    }

    /**
     * Which signal to read: 1 on wifi, 0 on a mobile network, -1 offline (the score of WifiDbm and
     * GsmDbm).
     */
    public static int getNetworkType() {
        int type = getNetType();
        return type == NET_NONE ? -1 : type == NET_WIFI ? 1 : 0;
    }

    /** 1 when a system HTTP proxy is set, else 0. */
    public static int isProxyUsed() {
        return TextUtils.isEmpty(System.getProperty("http.proxyHost")) ? 0 : 1;
    }

    /** The address and port that the url goes to; null without a host. */
    public static Pair<String, Integer> resolveHost(String url) throws UnknownHostException {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        int port = uri.getPort();
        if (port < 0) {
            port = "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        }
        return new Pair<>(InetAddress.getByName(host).getHostAddress(), port);
    }
}
