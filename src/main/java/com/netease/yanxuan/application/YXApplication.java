/*
 * Serves as the Tinker application entry. The constructor passes the delegate class name and
 * loader class name to TinkerApplication, and attachBaseContext records the start time.
 */
package com.netease.yanxuan.application;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * 作为tinker框架加载时的入口
 */
public class YXApplication extends TinkerApplication {
    /**
     * Set once when the class is initialized, measured on the elapsed-since-boot clock.
     */
    public static final long APP_CLASS_LOAD_TIME = SystemClock.elapsedRealtime();

    public static long sStart;

    public YXApplication() {
        super(15, "com.netease.yanxuan.application.YXApplicationLike", "com.tencent.tinker.loader" + ".TinkerLoader", false);
    }

    @Override
    public void attachBaseContext(final Context base) {
        // Recorded before super runs, so it marks the time before Tinker's loading.
        sStart = SystemClock.elapsedRealtime();
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
