// Stand-in for Tinker's ApplicationLike (Tinker, the hot-patch host, is not rebuilt): the delegate that TinkerApplication creates and hands its lifecycle calls to.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class ApplicationLike {
    private final Application application;
    private final long applicationStartElapsedTime;

    /**
     * Keeps only the application and elapsed start time; the flags, wall-clock start time and
     * result intent are dropped, whereas Tinker keeps them for its getters.
     */
    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        this.application = application;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
    }

    public Application getApplication() {
        return application;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }
}
