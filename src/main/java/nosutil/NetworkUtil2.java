package nosutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network the NOS upload SDK sends over, kept up to date by the connectivity receiver.
 */
public class NetworkUtil2 {
    /**
     * The active network's type name ("WIFI", "MOBILE", ...), or null when there is none.
     */
    public static volatile String netType;

    public static void onConnectivityChanged(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        netType = (info != null && info.isConnected()) ? info.getTypeName() : null;
    }
}
