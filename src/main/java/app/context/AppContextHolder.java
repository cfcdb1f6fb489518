package app.context;

import android.content.Context;

/**
 * 全局静态类，用于存取context
 */
public class AppContextHolder {
    /**
     * Null until AppContextInitializer's constructor runs; getAppContext returns it unchecked.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }
}
