/*
 * Collects app and device facts for reporting: package name, label and version for this app or for
 * each installed package, network operator, Wi-Fi MAC address, storage and memory totals, build,
 * locale and time zone. Cell info, IMEI and serial number always come back null, and DeviceInfo
 * carries those nulls. A failed lookup of the app's own package gives 0 or null.
 */
package com.qiyukf.nimlib.dc.core.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the app and device data the SDK reports, from what the platform lets an app read; what it
 * does not (IMEI, serial number, cell) is null.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Gives 0 when the app's own package cannot be found.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static AppInfo getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return appInfo(context.getPackageManager(), info);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static AppInfo appInfo(PackageManager pm, PackageInfo info) {
        ApplicationInfo app = info.applicationInfo;
        // A package with no ApplicationInfo is labeled by its package name.
        String label = app == null ? info.packageName : String.valueOf(pm.getApplicationLabel(app));
        return new AppInfo(info.packageName, label, info.versionName);
    }

    public static List<AppInfo> getInstalledAppInfoList(Context context) {
        List<AppInfo> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks for the basic package data only.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            list.add(appInfo(pm, info));
        }
        return list;
    }

    public static CellInfo getCellInfo(Context context) {
        return null;
    }

    public static String getIMEI(Context context) {
        return null;
    }

    public static String getSerialNumber() {
        return null;
    }

    public static String getActiveMacAddress(Context context) {
        // The Wi-Fi service is taken from the application context. A missing service or connection
        // info gives null.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    public static OperatorInfo getOperatorInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkOperator gives the numeric operator code and getNetworkOperatorName gives its
        // display name. A missing telephony service gives null.
        return tm == null ? null : new OperatorInfo(tm.getNetworkOperator(), tm.getNetworkOperatorName());
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        // Storage figures are for the data partition.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the activity service, the memory total stays at the MemoryInfo default of 0.
        if (am != null) {
            am.getMemoryInfo(memory);
        }
        // IMEI and serial are null from the helpers above. The OS name is the fixed text
        // "Android", and the level is the platform API number.
        return new DeviceInfo(Build.BRAND, Build.MODEL, getIMEI(context), getSerialNumber(), stat.getTotalBytes(),
                memory.totalMem, "Android", Build.VERSION.SDK_INT, Build.DISPLAY,
                Locale.getDefault().toString(), TimeZone.getDefault().getID());
    }
}
