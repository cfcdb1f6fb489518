package app.metrics.signal;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.netease.caesarapm.android.apm.span.dbm.Dbm;

/**
 * Wifi dbm
 */
public class WifiDbm extends Dbm {

    /**
     * Obtained once at construction; getLevel reads RSSI from fresh connection info each call.
     */
    public final WifiInfo wifiInfo;

    private final WifiManager wifiManager;

    public WifiDbm(Context context) {
        super(context);
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
    }

    @Override
    public Level getLevel() {
        // Recomputed on every call. -50 is VERY_GOOD, -70 is GOOD and -80 is WEAK. -81, 0 and
        // positive values are BAD.
        int wifiLevel = wifiManager.getConnectionInfo().getRssi();
        /*
         * dbm>=-50  信号很好  近  小于-50
         * -50 >dbm >= -70 较好  远  小于-70
         * -70 > dbm >= -80 较差  小于-80
         * dbm < -80 差
         */
        if (wifiLevel < 0 && wifiLevel >= -50) {
            level = Level.VERY_GOOD;
        } else if (-50 > wifiLevel && wifiLevel >= -70) {
            level = Level.GOOD;
        } else if (-50 > wifiLevel && wifiLevel >= -80) {
            level = Level.WEAK;
        } else {
            level = Level.BAD;
        }

        return super.getLevel();
    }

    @Override
    public int getType() {
        // The key SignalMonitor matches against the current network type.
        return 1;
    }
}
