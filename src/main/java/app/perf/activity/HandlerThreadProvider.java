package app.perf.activity;

import android.os.HandlerThread;

/**
 * The one background thread the monitors post their work to, started on first use.
 */
public class HandlerThreadProvider {
    public static final HandlerThreadProvider INSTANCE = new HandlerThreadProvider();
    public HandlerThread handlerThread;

    public static HandlerThreadProvider getInstance() {
        return INSTANCE;
    }

    public synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("perf_monitor");
            handlerThread.start();
        }
        return handlerThread;
    }
}
