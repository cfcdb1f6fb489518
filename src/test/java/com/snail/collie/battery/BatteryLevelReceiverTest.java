/*
 * Checks that BatteryLevelReceiver, registered for battery-changed broadcasts, copies the level,
 * scale and voltage extras into its fields and sets charging from the status extra. Both
 * broadcasts carry the same numbers and differ only in status, so the second one tests the
 * charging flag alone.
 */
package com.snail.collie.battery;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// This receiver runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BatteryLevelReceiverTest {

    @Test
    public void readsTheBatteryBroadcastAndCountsAFullBatteryAsCharging() {
        Context context = RuntimeEnvironment.getApplication();
        BatteryLevelReceiver receiver = new BatteryLevelReceiver();
        // The filter's action must match the intents built by battery(), or the receiver would
        // never be called.
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        context.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_FULL));
        // Robolectric delivers sendBroadcast through the main looper, so without idling it the
        // receiver would not yet have run when the asserts read its fields.
        ShadowLooper.idleMainLooper();
        assertEquals(40, receiver.level);
        assertEquals(100, receiver.scale);
        assertEquals(3900, receiver.voltage);
        assertTrue(receiver.charging);

        // Only the status changes here, so a discharging status must turn charging back to false.
        context.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        ShadowLooper.idleMainLooper();
        assertFalse(receiver.charging);
    }

    /**
     * Builds a battery-changed intent with fixed level 40, scale 100 and voltage 3900, and the
     * given status.
     */
    private static Intent battery(int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }
}
