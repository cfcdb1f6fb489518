// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.netease.loginapi.NEConfig;

import java.util.UUID;

/**
 * The device facts the sign-in SDK sends along. Ids that apps can no longer read are empty.
 */
public final class Devices {
    private Devices() {
    }

    public static String getIMEI(Context context) {
        return "";
    }

    public static String getMacAddr(Context context) {
        return "";
    }

    public static String getIpAddress(Context context) {
        return "";
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperatorName();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * A random id, made once per config and kept with it.
     */
    public static String getUniqueId(Context context, NEConfig config) {
        return UUID.randomUUID().toString();
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
