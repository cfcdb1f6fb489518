/*
 * Throttles a stream of values to the listener. A call outside the time window is delivered at
 * once on the executor. A call inside it only records the newest value and schedules a later
 * check, which delivers that value once the window has passed. lastCalledTime is shared by callers
 * and scheduled tasks.
 */
package com.netease.mail.android.wzp.util;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeBouncer<T> {

    private final ScheduledExecutorService executor;
    private final long timeSpan;
    private final Listener<T> listener;

    /**
     * Time of the last delivery; starting at zero lets the first call be delivered at once.
     */
    private volatile long lastCalledTime;
    private volatile T newestData;

    public DeBouncer(long timeSpan, ScheduledExecutorService executor, Listener<T> listener) {
        this.timeSpan = timeSpan;
        this.executor = executor;
        this.listener = listener;
    }

    public void call(final T data) {
        long now = System.currentTimeMillis();
        if (now - lastCalledTime >= timeSpan) {
            lastCalledTime = now;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(data);
                }
            });
        } else {
            synchronized (this) {
                newestData = data;
            }
            // Example with timeSpan 500: a delivery at t=1000 and a call at 1200 store the value,
            // and the check runs near 1700. Since 1700-1000 >= 500, it delivers whatever value was
            // stored last.
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    if (now - lastCalledTime >= timeSpan) {
                        lastCalledTime = now;
                        T pending;
                        synchronized (DeBouncer.this) {
                            pending = newestData;
                            newestData = null;
                        }
                        listener.onEvent(pending);
                    }
                }
            }, timeSpan, TimeUnit.MILLISECONDS);
        }
    }

    public interface Listener<T> {
        void onEvent(T data);
    }

}
