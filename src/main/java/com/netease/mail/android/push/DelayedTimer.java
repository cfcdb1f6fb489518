/*
 * Runs a Runnable once after a delay, using an AlarmManager broadcast that can wake the device.
 * Each timer stores its task in a static map under a fresh id, which is carried in the intent. The
 * Receiver removes the task by that id and runs it, so a task runs at most once and a cancelled
 * task never runs.
 */
package com.netease.mail.android.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class DelayedTimer {
    private Context context;

    private static final String ACTION_DELAYED = "com.netease.mail.android.wzp.util.DELAYED";

    /**
     * The map is static so the Receiver, which the system creates, can reach it, and it is
     * synchronized for concurrent access.
     */
    private static Map<Integer, Runnable> tasks = Collections.synchronizedMap(new HashMap<Integer, Runnable>());

    private PendingIntent pendingIntent;

    private int id;

    private static final AtomicInteger idGen = new AtomicInteger(0);

    public static class Receiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	    if (intent != null && ACTION_DELAYED.equalsIgnoreCase(intent.getAction())) {
		// A missing id yields -1, which no timer uses because ids start at 1.
		int id = intent.getIntExtra("id", -1);
		Runnable task = tasks.remove(id);
		if (task != null) {
		    task.run();
		}
	    }
	}
    }

    public void cancel() {
	AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	// Cancelling the alarm also drops the runnable from tasks.
	am.cancel(pendingIntent);
	tasks.remove(id);
    }

    public DelayedTimer(Context context, Runnable runnable, int delayed) {
	this.context = context;
	Intent intent = new Intent(context, Receiver.class);

	intent.setAction(ACTION_DELAYED);

	// put id
	id = idGen.incrementAndGet();
	intent.putExtra("id", id);
	tasks.put(id, runnable);

	// One request code per timer, so each alarm carries its own id.
	pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE);

	AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayed, pendingIntent);
    }
}
