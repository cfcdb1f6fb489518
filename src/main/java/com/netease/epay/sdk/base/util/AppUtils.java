/*
 * Looks up packages through the PackageManager, and launches other apps by scheme. Lookups that
 * miss give false, null or an empty string instead of throwing NameNotFoundException. openOuterApp
 * resolves the intent before starting it and reports which package took it.
 */
package com.netease.epay.sdk.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * The host app and the other apps on the device.
 */
public class AppUtils {
    private static final String EPAY_APP_PACKAGE = "com.netease.epay";

    /**
     * Whether the SDK runs inside the wallet app itself.
     */
    public static boolean isEpayApp(Context context) {
        // A null context counts as not being the wallet app.
        return context != null && EPAY_APP_PACKAGE.equals(context.getPackageName());
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context.getPackageName(), context);
        // Returns an empty string, not null, when the package can't be found.
        return info == null ? "" : info.versionName;
    }

    public static String getAppVersionCode(Context context) {
        return getAppVersionCode(context.getPackageName(), context);
    }

    public static String getAppVersionCode(String packageName, Context context) {
        PackageInfo info = getPackageInfo(packageName, context);
        // versionCode is returned as text, e.g. 120 becomes "120"; an empty string means the
        // package is unknown.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /**
     * Opens the app that handles scheme. Returns the package that opened, or null when none
     * can.
     *
     * @param newTask start it in a task of its own
     */
    public static String openOuterApp(Context context, String scheme, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Resolving first lets a scheme that no app handles return null without calling
        // startActivity.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        try {
            context.startActivity(intent);
            return info.activityInfo.packageName;
        } catch (Exception e) {
            // The failure is logged under code EP0302, and null tells the caller that nothing
            // opened.
            ExceptionUtil.handleException(e, "EP0302");
            return null;
        }
    }
}
