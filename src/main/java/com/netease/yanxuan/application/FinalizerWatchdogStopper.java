/*
 * Stops the runtime's finalizer watchdog daemon through reflection on Android versions below API
 * 28, at most once per process.
 */
package com.netease.yanxuan.application;

import android.os.Build;

import com.netease.talnolor.common.util.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FinalizerWatchdogStopper {
    public static volatile boolean watchdogStopped = false;

    public static void stopFinalizerWatchdog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || watchdogStopped) {
            return;
        }
        // The flag is set before the attempt, so a failed attempt is not retried.
        watchdogStopped = true;
        try {
            // Reads the daemon singleton from its static INSTANCE field; if this lookup fails, the
            // error is reported and nothing changes.
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            Object watchdog = field.get(null);
            // Detach the daemon's thread; fall back to stopping the daemon
            try {
                field = clazz.getSuperclass().getDeclaredField("thread");
                field.setAccessible(true);
                field.set(watchdog, null);
            } catch (Throwable ignored) {
                try {
                    Method stop = clazz.getSuperclass().getDeclaredMethod("stop");
                    stop.setAccessible(true);
                    stop.invoke(watchdog);
                } catch (Throwable e) {
                    // Reached only when both nulling the thread and calling stop() have failed.
                    LogUtil.reportException(e);
                }
            }
        } catch (Throwable e) {
            LogUtil.reportException(e);
        }
    }
}
