package sdk.net.dns.log;

import android.util.Log;

/**
 * Log of the HTTPDNS client.
 */
public class DnsLog {
    public static void debug(String msg) {
        Log.d("HttpDns", msg);
    }

    public static void error(String msg) {
        Log.e("HttpDns", msg);
    }
}
