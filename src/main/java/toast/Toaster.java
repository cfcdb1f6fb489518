/*
 * Chooses how to show a message. It uses the system-Toast path in ToastHelper when notifications
 * are allowed or an earlier failure set fallback, and otherwise a WindowToast attached to the
 * current activity. If the window path throws anything, the message is shown through ToastHelper
 * instead and fallback is set for all later calls.
 */
package toast;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.netease.libs.netoast.ToastApplication;

/**
 * 1.有通知权限使用系统 Toast
 * 2.没通知权限使用窗口 Toast
 * 3.窗口 Toast 在某些机型会导致 crash，这时降级用系统 Toast
 */
public class Toaster {
    /**
     * Nothing in this class clears it once set, so the window path is skipped from then on for the
     * rest of the process.
     */
    public static boolean fallback;

    public static void display(String message, int duration, int style) {
        Application app = ToastApplication.getApplication();
        boolean useSystemToast = fallback;
        if (!useSystemToast) {
            useSystemToast = false;
            try {
                // If the check itself throws, useSystemToast stays false and the window path is
                // tried.
                useSystemToast = ActivityTracker.areNotificationsEnabled(app);
            } catch (Throwable ignored) {}
        }
        if (useSystemToast) {
            ToastHelper.show(message, duration, style);
        } else {
            try {
                Activity currentActivity = (Object) app instanceof Activity ? (Activity) (Object) app : ActivityTracker.getInstance().getCurrentActivity();
                // With no tracked activity, or with one that is finishing, nothing is shown at
                // all.
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    WindowToast.makeText(currentActivity, message, duration, style).show();
                }
            } catch (Throwable e) {
                ToastHelper.show(message, duration, style);
                fallback = true;
            }
        }
    }

    public static void showResId(int resId) {
        // These helpers always pass Toast.LENGTH_LONG, and the unstyled ones pass style 1, which
        // shows the success icon.
        display(ToastHelper.getString(resId), Toast.LENGTH_LONG, 1);
    }

    public static void showText(String text) {
        display(text, Toast.LENGTH_LONG, 1);
    }

    public static void showResIdStyled(int resId, int style) {
        display(ToastHelper.getString(resId), Toast.LENGTH_LONG, style);
    }

    public static void showTextStyled(String text, int style) {
        display(text, Toast.LENGTH_LONG, style);
    }
}
