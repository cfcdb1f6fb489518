/*
 * Detects which vendor system build the device runs and whether the app may post notifications.
 * Three checks read a system property, build.prop or Build.DISPLAY. Each keeps its result in a
 * static Boolean cache, where null means not yet computed, so later calls skip the work. The
 * notification check uses NotificationManager on API 24 and later, and on older releases it calls
 * AppOpsManager by reflection. isFlymeOs only forwards to isFlyme.
 */
package app.push.util;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.context.AppContextProvider;
import app.log.LogFacade;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public class RomUtils {
    private final static String TAG_EMUI = "EmuiRom";
    /**
     * Stays null until the first isMiui call, then holds the detected answer for the rest of the
     * process.
     */
    public static Boolean miuiCache;
    @Nullable
    public static Boolean flymeCache;
    public static Boolean emuiCache;

    public static boolean isMiui() {
        if (miuiCache == null) {
            Properties properties = new Properties();
            // Reads build.prop from the system partition. If the read fails, the manufacturer name
            // alone decides, and that guess is cached as well.
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
                if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                    miuiCache = true;
                    return true;
                }
                miuiCache = false;
                return false;
            }
            // Any one of the three properties being present counts as a match. If all three are
            // absent, false is cached.
            miuiCache = properties.getProperty("ro.miui.ui.version.code", null) != null
                    || properties.getProperty("ro.miui.ui.version.name", null) != null
                    || properties.getProperty("ro.miui.internal.storage", null) != null;
        }
        return miuiCache;
    }

    public static boolean isEmui() {
        if (emuiCache == null) {
            // An empty string, whether the property is unset or the reflective call failed, caches
            // false.
            String emuiVersion = getEmuiVersion();
            emuiCache = !TextUtils.isEmpty(emuiVersion);
        }
        return emuiCache;
    }

    public static String getEmuiVersion() {
        String emuiVersion = "";
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection. Its
            // static get(String) returns an empty string for an unset property, and the receiver
            // passed to invoke is ignored.
            final Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            final Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
            final Object object = getMethod.invoke(systemPropertiesClass, "ro.build.version.emui");
            emuiVersion = (String) object;

            LogFacade.warn(TAG_EMUI, "get EMUI version is:" + emuiVersion);

            if (!TextUtils.isEmpty(emuiVersion)) {
                return emuiVersion;
            }
        } catch (ClassNotFoundException e) {
            LogFacade.info(TAG_EMUI, " getEmuiVersion wrong, ClassNotFoundException");
        } catch (LinkageError e) {
            LogFacade.info(TAG_EMUI, " getEmuiVersion wrong, LinkageError");
        } catch (NoSuchMethodException e) {
            LogFacade.info(TAG_EMUI, " getEmuiVersion wrong, NoSuchMethodException");
        } catch (NullPointerException e) {
            LogFacade.info(TAG_EMUI, " getEmuiVersion wrong, NullPointerException");
        } catch (Exception e) {
            LogFacade.info(TAG_EMUI, " getEmuiVersion wrong");
        }
        // Every failure path, and an empty property, ends here with an empty string rather than
        // null.
        return "";
    }

    public static boolean isFlyme() {
        if (flymeCache == null) {
            // A substring match on the lowercased Build.DISPLAY string, computed once and cached.
            flymeCache = Build.DISPLAY.toLowerCase().contains("flyme");
        }
        return flymeCache;
    }

    /**
     * Defaults to true when no application context is available or when the reflective check on
     * older releases throws.
     */
    public static boolean isNotificationEnabled() {
        Context context = AppContextProvider.getAppContext();
        if (context == null) {
            return true;
        }
        // API 24 and later expose areNotificationsEnabled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager.areNotificationsEnabled();
        }
        final AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        boolean ret = true;
        try {
            // Below API 24, checkOpNoThrow and the OP_POST_NOTIFICATION constant are looked up by
            // reflection. The static field is read with a receiver that is ignored.
            Class appOpsManagerClazz = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsManagerClazz.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationField = appOpsManagerClazz.getDeclaredField("OP_POST_NOTIFICATION");
            int value = (Integer) opPostNotificationField.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled. Any other mode returned by the check gives
            // false.
            ret = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
        } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException e) {
        }
        return ret;
    }

    public static boolean isFlymeOs() {
        return isFlyme();
    }
}
