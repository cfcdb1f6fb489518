package com.netease.yanxuan.application;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.account.UserSession;
import app.lifecycle.ActivityLifecycleListener;
import util.clock.ProcessUtil;

/**
 * The application and its activities, for code that has no context of its own. init runs first in
 * YXApplicationLike.onCreate, which then registers activityLifecycleCallbacks.
 */
public class AppContext {
    /**
     * Milliseconds from class load to the start of onCreate, and spent in onCreate; set by
     * YXApplicationLike.
     */
    public static long preLaunchMillis;
    public static long onCreateMillis;

    /**
     * The signed-in user and the device, as crash reporting names them; set when it starts.
     */
    public static String userId;
    public static String deviceId;

    private static Application sApplication;
    private static WeakReference<Activity> sCurrentActivity;
    private static WeakReference<Activity> sTopActivity;
    private static WeakReference<Activity> sMainPageActivity;
    private static int sCurrentActivityHash;
    private static int sStartedCount;
    private static final List<ActivityLifecycleListener> sListeners = new CopyOnWriteArrayList<>();

    /**
     * Keeps the created (top) and resumed (current) activity, and tells the listeners when the
     * first activity starts and when the last one stops.
     */
    public static final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sTopActivity = new WeakReference<>(activity);
            for (ActivityLifecycleListener listener : sListeners) {
                listener.onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            sStartedCount++;
            if (sStartedCount == 1) {
                for (ActivityLifecycleListener listener : sListeners) {
                    listener.onEnterForeground();
                }
            }
            for (ActivityLifecycleListener listener : sListeners) {
                listener.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sCurrentActivity = new WeakReference<>(activity);
            sTopActivity = new WeakReference<>(activity);
            sCurrentActivityHash = activity.hashCode();
            for (ActivityLifecycleListener listener : sListeners) {
                listener.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityLifecycleListener listener : sListeners) {
                listener.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            sStartedCount = Math.max(0, sStartedCount - 1);
            for (ActivityLifecycleListener listener : sListeners) {
                listener.onActivityStopped(activity);
            }
            if (sStartedCount == 0) {
                for (ActivityLifecycleListener listener : sListeners) {
                    listener.onEnterBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (sCurrentActivity != null && sCurrentActivity.get() == activity) {
                sCurrentActivity = null;
            }
            if (sTopActivity != null && sTopActivity.get() == activity) {
                sTopActivity = null;
            }
            if (sMainPageActivity != null && sMainPageActivity.get() == activity) {
                sMainPageActivity = null;
            }
            for (ActivityLifecycleListener listener : sListeners) {
                listener.onActivityDestroyed(activity);
            }
        }
    };

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setUserInfo(String userId, String deviceId) {
        AppContext.userId = userId;
        AppContext.deviceId = deviceId;
    }

    public static void registerListener(ActivityLifecycleListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Application application() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public static Context get() {
        return sApplication;
    }

    public static Context getInstance() {
        return sApplication;
    }

    public static Context getApplicationContext() {
        return sApplication == null ? null : sApplication.getApplicationContext();
    }

    public static String getPackageName() {
        return sApplication == null ? null : sApplication.getPackageName();
    }

    /**
     * The bundle id sent to the server is the package name.
     */
    public static String getBundleId() {
        return getPackageName();
    }

    /**
     * The app's private files directory.
     */
    public static String getBaseDir() {
        return sApplication == null ? null : sApplication.getFilesDir().getAbsolutePath();
    }

    public static String getProcessName() {
        return ProcessUtil.getProcessName(sApplication);
    }

    /**
     * The build's tag: empty on release builds, set on test builds.
     */
    public static String getBuildTag() {
        return AppConfig2.buildInfo;
    }

    /**
     * The Tinker id of the installed base package, which an incremental update patches; null when
     * the manifest names none.
     */
    public static String getPatchBaseVersion() {
        return AppConfig2.tinkerId;
    }

    /**
     * The signed-in account's login (URS) token; null when signed out.
     */
    public static String getLoginToken() {
        return UserSession.getUrsToken();
    }

    /**
     * The installed APK's path.
     */
    public static String getBaseApkPath() {
        return sApplication == null ? null : sApplication.getApplicationInfo().sourceDir;
    }

    /**
     * The resumed activity; null once it is destroyed.
     */
    public static Activity getCurrentActivity() {
        return sCurrentActivity == null ? null : sCurrentActivity.get();
    }

    public static Activity currentActivity() {
        return getCurrentActivity();
    }

    /**
     * The last created or resumed activity that is still alive.
     */
    /** The app's main page while it lives (it sets itself when created), else null. */
    public static Activity getMainPageActivity() {
        return sMainPageActivity == null ? null : sMainPageActivity.get();
    }

    public static void setMainPageActivity(Activity activity) {
        sMainPageActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return sTopActivity == null ? null : sTopActivity.get();
    }

    /**
     * hashCode of the last resumed activity; it stays set after that activity pauses.
     */
    public static int getCurrentActivityHash() {
        return sCurrentActivityHash;
    }

    /**
     * The class name of the resumed activity, for debug and feedback text.
     */
    public static String getCurrentPage() {
        Activity activity = getCurrentActivity();
        return activity == null ? null : activity.getClass().getName();
    }

    /**
     * Finishes the given activity and every activity below it in its task.
     */
    public static void finishApp(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /**
     * Opens the url in another app. Returns 1 when an app took it, 0 when none can; with
     * newTask the app starts in a task of its own.
     */
    public static int tryOpenApp(String url, boolean newTask) {
        Context context = getCurrentActivity() != null ? getCurrentActivity() : sApplication;
        if (context == null || url == null) {
            return 0;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return 0;
        }
        try {
            context.startActivity(intent);
            return 1;
        } catch (ActivityNotFoundException | SecurityException e) {
            return 0;
        }
    }
}
