/*
 * Entry point of the hang monitor. getInstance lazily creates one shared object. init stores an
 * application-level context and installs the reporter's printer on the main Looper. AnrReporter
 * later reads that context back through getContext when it uploads.
 */
package app.anr;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

/**
 * ANR 监控入口：保存 Application 的 context，并为主线程 Looper 设置消息日志 Printer
 */
public class AnrCanary {
    public static AnrCanary instance = null;
    public Context context;

    public static AnrCanary getInstance() {
        if (instance == null) {
            synchronized (AnrCanary.class) {
                if (instance == null) {
                    instance = new AnrCanary();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        // 只保存 Application 的 context
        if (!(context instanceof Application)) {
            // A non-Application context is replaced by its application context, so an Activity
            // passed in is not held by the static singleton.
            context = context.getApplicationContext();
        }
        this.context = context;
        // This first call creates AnrReporter, whose sampler samples the calling thread, so init
        // has to run on the main thread.
        setupMessageLogging();
    }

    public void setupMessageLogging() {
        Looper.getMainLooper().setMessageLogging(AnrReporter.getInstance().printer);
    }
}
