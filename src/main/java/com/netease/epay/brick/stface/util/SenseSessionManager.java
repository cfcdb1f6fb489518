package com.netease.epay.brick.stface.util;

/**
 * Whether a liveness check is running: started when the screen begins a check, stopped when the
 * screen pauses, so that no frame reaches a released detector.
 */
public class SenseSessionManager {
    private static final SenseSessionManager INSTANCE = new SenseSessionManager();
    private volatile boolean running;

    public static SenseSessionManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
