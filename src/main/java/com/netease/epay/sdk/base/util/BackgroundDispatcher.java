/*
 * One process-wide cached thread pool; execute hands each runnable to an idle thread or a new one,
 * so tasks may run at the same time and in any order.
 */
package com.netease.epay.sdk.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's background thread pool.
 */
public class BackgroundDispatcher {
    private static final BackgroundDispatcher INSTANCE = new BackgroundDispatcher();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static BackgroundDispatcher getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
