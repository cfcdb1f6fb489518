/*
 * Wi-Fi signal monitor that rates the current connection's RSSI each time getLevel is called,
 * without listening for changes, so start and stop keep the base class's empty behavior.
 */
package com.netease.caesarapm.android.apm.span.dbm;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiDbm extends Dbm {
    public final WifiInfo wifiInfo;
    private final WifiManager mWifiManager;
    public WifiDbm(Context context) {
        super(context);
        mWifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The connection info is read once here; getLevel reads the RSSI from fresh connection
        // info on each call.
        wifiInfo = mWifiManager.getConnectionInfo();
    }

    @Override
    public Level getLevel() {
        int db = mWifiManager.getConnectionInfo().getRssi();
        // Ranges: -50 to -1 is VERY_GOOD, -70 to -51 GOOD, -80 to -71 WEAK, and anything else,
        // including 0 or below -80, is BAD. For example, -75 fails the first two tests and becomes
        // WEAK.
        if (db >= -50 && db < 0) {
            level = Level.VERY_GOOD;
        } else if (-50 > db && db >= -70) {
            level = Level.GOOD;
        } else if (-50 > db && db >= -80) {
            level = Level.WEAK;
        } else {
            level = Level.BAD;
        }
        // The computed level is stored in the shared field and then returned through the base
        // getter.
        return super.getLevel();
    }

    @Override
    public int getType() {
        return 1;
    }
}
