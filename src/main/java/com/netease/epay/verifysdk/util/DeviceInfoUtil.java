/*
 * Static helpers for the device's identity and for the app's page in the system settings.
 */
package com.netease.epay.verifysdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfoUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel(Context context) {
        // The context is not used; e.g. manufacturer "A" and model "B1" give "A B1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Opens the app's page of the system settings, where the user can grant a permission.
     */
    public static void openAppSettings(Activity activity) {
        // A "package:" URI with this app's own package name selects this app's details page rather
        // than a list of apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
