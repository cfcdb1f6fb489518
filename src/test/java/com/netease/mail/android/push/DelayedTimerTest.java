/*
 * Checks that DelayedTimer schedules an ELAPSED_REALTIME_WAKEUP alarm whose PendingIntent reaches
 * the receiver in the manifest and runs the task. The task must run only once even when the intent
 * is sent twice. Each send is followed by idling the main looper so that the broadcast is
 * delivered before the count is read.
 */
package com.netease.mail.android.push;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A plain Application: the app's start schedules the push channel's own retry alarms beside this one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class DelayedTimerTest {

    @Test
    public void theAlarmReachesTheManifestReceiverWhichRunsTheTaskOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger runs = new AtomicInteger();
        // The timer is not kept: constructing it is what schedules the alarm, with a delay
        // argument of 1000.
        new DelayedTimer(context, runs::incrementAndGet, 1000);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);

        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        // The second send must not run the task again, so the count stays at 1.
        assertEquals(1, runs.get());
    }
}
