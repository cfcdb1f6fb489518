/*
 * Reads this app's version code and version name from the package manager on first request and
 * caches each in a public static field, so later calls skip the lookup. A failed lookup is
 * swallowed and returns the field's current value.
 */
package com.netease.talnolor.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.context.AppContextHolder;
public class AppVersionUtil {

    public static int versionCode = 0;

    public static String versionName = "";

    public static int getVersionCode() {
        // A cached value of zero or below counts as unset, so a failed lookup that leaves 0 is
        // retried on every later call.
        if (versionCode > 0) {
            return versionCode;
        }
        Context context = AppContextHolder.getContext();
        PackageManager p = context.getPackageManager();
        try {
            PackageInfo pi;
            pi = p.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            /* no-op */
        }
        return versionCode;
    }

    public static String getVersionName() {
        // The package may report a null name, and TextUtils.isEmpty treats null as empty, so that
        // case is looked up again next time.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        Context context = AppContextHolder.getContext();
        PackageManager p = context.getPackageManager();
        try {
            PackageInfo pi;
            pi = p.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            /* no-op */
        }
        return versionName;
    }

}
