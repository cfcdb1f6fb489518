/*
 * Routes short and long toast requests, given as text or a string resource, through one show
 * method. That method picks between ToastHelper and a WindowToast attached to the current
 * activity.
 */
package app.util3;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.netease.yanxuan.application.AppContext;
import toast.ActivityTracker;
import toast.ToastHelper;
import toast.WindowToast;

/**
 * Shows toasts in a window over the current activity. It switches to the system toast while
 * notifications are enabled, or permanently after the first failure.
 */
public class ToastUtil2 {
    /**
     * Once a window toast fails this stays true for the process, and every later call goes
     * straight to ToastHelper.
     */
    public static boolean useFallback = false;

    /**
     * 长时间显示Toast
     */
    public static void showLong(int res) {
        showLong(ResourceUtil.getString3(res));
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(String tips) {
        show(tips, Toast.LENGTH_LONG);
    }


    /**
     * 短时间显示Toast
     */
    public static void showShort(int res) {
        showShort(ResourceUtil.getString3(res));
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(String tips) {
        show(tips, Toast.LENGTH_SHORT);
    }


    public static void show(String tips, int duration) {
        Application application = AppContext.getApplication();
        boolean useFallback = ToastUtil2.useFallback;
        if (!useFallback) {
            try {
                // A throwing check is ignored and leaves the window path chosen.
                useFallback = ActivityTracker.areNotificationsEnabled(application);
            } catch (Throwable throwable) {
            }
        }
        if (useFallback) {
            ToastHelper.show(tips, duration, 0);
            return;
        }

        try {
            Activity activity;
            boolean isActivity = (Object) application instanceof Activity;
            if (isActivity) {
                activity = (Activity) (Object) application;
            } else {
                activity = ActivityTracker.getInstance().getCurrentActivity();
            }
            // With no current activity, or one that is finishing, the toast is dropped rather than
            // rerouted.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            WindowToast.makeText(activity, tips, duration, 0).show();
        } catch (Throwable tr) {
            ToastHelper.show(tips, duration, 0);
            ToastUtil2.useFallback = true;
        }
    }
}
