/*
 * Holds the latest battery readings from a broadcast intent in public fields; each delivery
 * overwrites all four values, so readers only ever see the most recent broadcast.
 */
package com.snail.collie.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryLevelReceiver extends BroadcastReceiver {
    public int level;
    public int scale;
    public boolean charging;
    public int voltage;

    /**
     * Missing extras leave level, scale and voltage at -1, and a missing status defaults to 0,
     * which counts as not charging; a full battery still counts as charging.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //电池剩余容量
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        //电池满充电量
        scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        //电池电压
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);

        // 充电状态
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING
            || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
