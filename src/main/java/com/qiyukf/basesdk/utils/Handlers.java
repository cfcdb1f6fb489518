package com.qiyukf.basesdk.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The main-thread handler, and one background thread per name.
 */
public final class Handlers {

    private static final Handlers instance = new Handlers();
    private static Handler uiHandler;

    private final Map<String, HandlerThread> threads = new HashMap<>();

    private Handlers() {
    }

    public static Handlers getInstance() {
        return instance;
    }

    public static synchronized Handler sharedUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    /**
     * A handler on the background thread of that name; the thread is started once and reused.
     */
    public synchronized Handler newThreadHandler(String name) {
        HandlerThread thread = threads.get(name);
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread("YSF-" + name);
            thread.start();
            threads.put(name, thread);
        }
        return new Handler(thread.getLooper());
    }
}
