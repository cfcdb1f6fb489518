/*
 * Groups static device and app queries that read system services, resources, package info and
 * /proc or /sys files. Several results are cached in public static fields, where 0 or null means
 * not yet computed. getAppVersionName and getAppVersionCode need AppContextHolder's context to be
 * set first. Time correction takes two steps: syncTimeWithNetwork stores the gap between a
 * server's Date header and the local clock in timeOffset, and getCorrectedTimeMillis adds that
 * gap.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.context.AppContextHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Pattern;

public class SystemUtils2 {
    public static boolean hasNavigationBar(Context context) {
        boolean hasNav = true;
        boolean hasHardwareMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A device with a hardware menu or back key is assumed to have no navigation bar unless
        // the framework's config_showNavigationBar resource says otherwise. A device with neither
        // key reports true without consulting it.
        if (hasHardwareMenuKey || hasBackKey) {
            hasNav = false;
            Resources res = context.getResources();
            if (res != null) {
                int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
                // getIdentifier returns 0 when the resource does not exist, so the key-based false
                // is kept.
                if (resourceId > 0) {
                    hasNav = res.getBoolean(resourceId);
                }
            }
        }
        return hasNav;
    }

    public static String getAppVersionName() {
        // If AppContextHolder.appContext is unset, context.getPackageName() throws
        // NullPointerException.
        Context context = AppContextHolder.getAppContext();
        return getVersionNameFor(context, context.getPackageName());
    }

    public static String getVersionNameFor(Context context, String packageName) {
        // Returns null for a null or empty package name and for any lookup failure, including an
        // unknown package.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return pinfo.versionName;
        } catch (Exception e_) {
            return null;
        }
    }

    public static int getAppVersionCode() {
        Context context = AppContextHolder.getAppContext();
        return getVersionCodeFor(context, context.getPackageName());
    }

    public static int getVersionCodeFor(Context context, String packageName) {
        int verCode = 0;
        // Returns 0 for an empty package name or NameNotFoundException; unlike getVersionNameFor,
        // other exceptions propagate to the caller.
        if (TextUtils.isEmpty(packageName)) {
            return verCode;
        }
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e_) {
            return verCode;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Milliseconds added to the local clock; it is 0 until syncTimeWithNetwork gets a usable
     * network time.
     */
    public static long timeOffset = 0;

    // 已经校准过的时间戳，以此函数为准
    public static final long getCorrectedTimeMillis() {
        // For example, a local time of 1,000,000 with an offset of 5,000 returns 1,005,000.
        return System.currentTimeMillis() + timeOffset;
    }

    public static long getAvailableMemory(Context context) {//获取android当前可用内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // availMem is in bytes, so this returns kilobytes; for example, 2,147,483,648 bytes gives
        // 2,097,152.
        return mi.availMem / 1024;
    }

    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception yields null, including the SecurityException thrown when the
            // phone-state permission is missing.
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getNavigationBarHeight(Context context) {
        int height = 0;
        Resources res = context.getResources();
        // Returns 0 when the framework has no navigation_bar_height dimension; otherwise it
        // returns that dimension whether or not a bar is shown.
        int resourceId = res.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        if (resourceId > 0) {
            height = res.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Takes the Date header of a fixed HTTP URL's response as milliseconds since the epoch. It
     * returns 0 on any exception, and getDate also gives 0 when the header is absent.
     */
    public static long getNetworkTime() {
        URLConnection uc = null;
        try {
            URL url = new URL("http://www.baidu.com");
            uc = url.openConnection();
            uc.connect();
            long ld = uc.getDate();
            return ld;
        } catch (Exception e) {
            Log.e("time", "getBeijingTime error:" + e.toString());
            return 0;
        } finally {
            // The instanceof test also covers uc being null when openConnection failed, so
            // disconnect is only called on a real HTTP connection.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
    }

    public static int cpuCoreCache = 0;

    public static int getCpuCoreCount() {
        // 0 means not yet counted; a successful count is reused on later calls.
        if (cpuCoreCache == 0) {
            try {
                class CpuCoreFilter implements FileFilter {
                    @Override
                    public boolean accept(File pathname) {
                        // Pattern.matches must match the whole name, so only "cpu" followed by
                        // exactly one digit counts, e.g. cpu7 but not cpufreq or cpuidle.
                        return Pattern.matches("cpu[0-9]", pathname.getName());
                    }
                }

                File dir = new File("/sys/devices/system/cpu/");
                // Filter to only list the devices we care about
                File[] files = dir.listFiles(new CpuCoreFilter());
                // listFiles returns null when the directory cannot be read; the
                // NullPointerException that follows lands in the catch, which stores 1.
                cpuCoreCache = files.length;
            } catch (Exception e) {
                Log.e("SystemUtil", "getNumCores exception", e);
                cpuCoreCache = 1;
            }
        }
        return cpuCoreCache;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources()
                .getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources()
                .getDisplayMetrics();
        return dm.widthPixels;
    }

    public static long totalMemoryCache = 0;

    public static long getTotalMemory() {
        // The cache holds -1 when the file could not be read or was empty, and since -1 is not 0
        // the file is not read again.
        if (totalMemoryCache == 0) {
            long totalMemory = -1;
            BufferedReader localBufferedReader;
            FileReader localFileReader = null;
            try {
                localFileReader = new FileReader("/proc/meminfo");
                localBufferedReader = new BufferedReader(localFileReader, 8192);
                String firstLine = localBufferedReader.readLine();
                if (firstLine != null) {
                    // The first line looks like "MemTotal:  3844092 kB"; splitting on whitespace
                    // puts the number, in kilobytes, at index 1.
                    String[] arrayOfString = firstLine.split("\\s+");
                    totalMemory = Integer.valueOf(arrayOfString[1]).intValue();
                }
                localBufferedReader.close();
            } catch (IOException e0) {
                Log.e("SystemUtil", "getTotalMemory exception = ", e0);
            } finally {
                try {
                    if (localFileReader != null) {
                        localFileReader.close();
                    }
                } catch (IOException e1) {
                    Log.e("SystemUtil", "close localFileReader exception = ", e1);
                }
            }
            totalMemoryCache = totalMemory;
        }

        return totalMemoryCache;
    }

    public static boolean hasCameraFlash() {
        PackageManager pm = AppContextHolder.getAppContext().getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static Boolean flymeCache = null;

    /**
     * 设备是否flyme系统
     *
     * @return flyme系统返回true
     */
    public static boolean isFlyme() {
        if (flymeCache == null) {
            // DISPLAY is lower-cased first, so any capitalisation of the substring matches; the
            // result is cached after the first call.
            flymeCache = Build.DISPLAY.toLowerCase().contains("flyme");
        }

        return flymeCache;
    }

    public static final void syncTimeWithNetwork() {
        long time = getNetworkTime();
        // A result of 0 means the request failed or had no Date header, and the previous offset is
        // kept. Example: a network time of 1,000,005,000 against a local 1,000,000,000 sets the
        // offset to 5,000.
        if (time != 0) {
            timeOffset = time - System.currentTimeMillis();
        }
    }
}
