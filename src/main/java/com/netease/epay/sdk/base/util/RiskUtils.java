package com.netease.epay.sdk.base.util;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;

/**
 * Device facts that go with a payment's risk info.
 */
public class RiskUtils {

    /**
     * When the device last started (ms since the epoch).
     */
    public static long bootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /**
     * The battery level in percent, "" when unknown.
     */
    public static String getBatteryInfo(Activity activity) {
        if (activity == null) {
            return "";
        }
        Intent battery = activity.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "";
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? "" : String.valueOf(level * 100 / scale);
    }
}
