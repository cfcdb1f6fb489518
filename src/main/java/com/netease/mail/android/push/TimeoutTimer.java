/*
 * Drives the periodic push heartbeat through AlarmManager broadcasts. TimeoutTimerRunner is a
 * single static instance, and startNoop runs its task once. That task fires a NoopEvent into the
 * push channel's pipeline and schedules a TimeoutTimer four minutes later. When that alarm fires,
 * Receiver takes the task from the static map and runs it, so each run schedules the next.
 */
package com.netease.mail.android.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mobimail.log.Logger2;

import io.netty.channel.Channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class TimeoutTimer {

    private static final String ACTION_TIME_OUT = "com.netease.mail.android.wzp.util.TIME_OUT";

    /**
     * The map is static so the system-created Receiver can find tasks; entries are removed when
     * they run.
     */
    private static Map<Integer, Runnable> tasks = new ConcurrentHashMap<Integer, Runnable>();

    public static class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.info("wzp push", "timeout timer trigger");
            if (intent != null && ACTION_TIME_OUT.equalsIgnoreCase(intent.getAction())) {
                int id = intent.getIntExtra("id", -1);
                Logger2.debug("WZPSDK", "the hb to run " + id);
                // Unknown ids are ignored, as are intents with other actions.
                if (tasks.containsKey(id)) {
                    tasks.remove(id).run();
                }
            }
        }
    }

    private Context context;

    private PendingIntent pendingIntent;

    private AtomicInteger idGen = new AtomicInteger(0);

    public TimeoutTimer(Context context, Runnable runnable, int delayed) {
        this.context = context;
        Intent intent = new Intent(context, Receiver.class);

        intent.setAction(ACTION_TIME_OUT);

        // put id
        int id = idGen.incrementAndGet();
        intent.putExtra("id", id);
        tasks.put(id, runnable);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // ELAPSED_REALTIME_WAKEUP counts time spent in deep sleep and wakes the device to deliver
        // the broadcast.
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayed, pendingIntent);
    }

    public void cancel() {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
    }

    public static TimeoutTimerRunner getRunner() {
        return TimeoutTimerRunner.runner;
    }

    public static class TimeoutTimerRunner {

        private static TimeoutTimerRunner runner = new TimeoutTimerRunner();

        TimeoutTimer timer;

        /**
         * started is set after the first task run and never reset in this code, so later startNoop
         * calls do nothing.
         */
        private volatile boolean started = false;

        public void quickHeartBeat() {
            WZPChannel wzpChannel = WirelessZProtocol.INSTANCE().getPush().getPushUnderlyingChannel();
            if (wzpChannel != null) {
                Channel channel = wzpChannel.getSocketChannel();
                // The event is fired only on an active socket. Otherwise this heartbeat is
                // skipped, but the next alarm is still scheduled.
                if (channel != null && channel.isActive()) {
                        channel.pipeline().fireUserEventTriggered(new NoopEvent());
                }
            }
        }

        public void startNoop(final Context context) {

            Runnable task = new Runnable() {

                @Override
                public void run() {
                    quickHeartBeat();
                    // Passing this registers the same Runnable again, chaining a run every 1000 *
                    // 60 * 4 ms, which is four minutes.
                    timer = new TimeoutTimer(context, this, 1000 * 60 * 4);
                }

            };

            if (!started) {
                task.run();
                started = true;
            }
        }
    }
}
