/*
 * Small Firebase utilities: a readiness check that reports whether a default Firebase app exists,
 * and a launch logger. The logger sets analytics user properties and records a launch event. Both
 * swallow any exception, so callers get false or a silent no-op instead of a crash.
 */
package app.crash;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.netease.yanxuan.application.AppConfig2;
import app.util3.DeviceUtil;
import app.userconfig.ServerEnvironment;
import app.device.DeviceInfo;

import java.util.Arrays;

public class FirebaseHelper {

    /**
     * Gives the same answer as checkFirebase, so the two can be used interchangeably.
     */
    public static boolean isFirebaseReady() {
        return checkFirebase();
    }

    public static boolean checkFirebase() {
        FirebaseApp app = null;
        try {
            // getInstance throws when no default app has been initialised; the catch turns that
            // into a null app and so a false result.
            app = FirebaseApp.getInstance();
        } catch (Exception e) {
            // ignore
        }

        return app != null;
    }

    public static void logLaunchEvent(Context context) {
        try {
            FirebaseAnalytics.getInstance(context).setUserProperty("channel", ServerEnvironment.getChannel());
            FirebaseAnalytics.getInstance(context).setUserProperty("manufacturer", DeviceInfo.getManufacturer());
            FirebaseAnalytics.getInstance(context).setUserProperty("openApp", "android");
            FirebaseAnalytics.getInstance(context).setUserId(DeviceUtil.getDeviceId());

            // Sorting a copy leaves Build.SUPPORTED_ABIS untouched and makes the property
            // independent of device order; e.g. x86 then arm64-v8a becomes "[arm64-v8a, x86]".
            String[] abis = Arrays.copyOf(Build.SUPPORTED_ABIS, Build.SUPPORTED_ABIS.length);
            Arrays.sort(abis);
            FirebaseAnalytics.getInstance(context).setUserProperty("supportedAbis", Arrays.toString(abis));
            FirebaseAnalytics.getInstance(context).setUserProperty("versionCode", Integer.toString(AppConfig2.versionCode));
            // A zero minimum duration lets every session count, however short.
            FirebaseAnalytics.getInstance(context).setMinimumSessionDuration(0);

            Bundle bundle = new Bundle();
            bundle.putString("platform", "android");
            bundle.putString("channel", ServerEnvironment.getChannel());
            FirebaseAnalytics.getInstance(context).logEvent("androidLaunch", bundle);
        } catch (Exception e) {
            // ignore
        }
    }
}
