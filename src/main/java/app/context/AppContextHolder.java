/*
 * Static holder for the application context, which AppContextInitializer assigns. All three
 * getters return that same field, and getApplication casts it.
 */
package app.context;

import android.app.Application;
import android.content.Context;

/**
 * 全局静态类，用于存取context
 */
public class AppContextHolder {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Application getApplication() {
        return (Application) appContext;
    }
}
